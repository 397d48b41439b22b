/*
 * Outage result that Moshi reads from the singular "electricOutage" key, with the same element
 * type as OutageDataResponse.
 */
package org.seldenia.customerapp.api.model.response.outage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageResponse(
    val electricOutage: List<ElectricOutageResponse>
)
