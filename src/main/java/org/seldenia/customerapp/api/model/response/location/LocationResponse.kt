/*
 * Location result that Moshi reads as a list of LocationFeature entries under "features".
 */
package org.seldenia.customerapp.api.model.response.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    val features: List<LocationFeature>
)
