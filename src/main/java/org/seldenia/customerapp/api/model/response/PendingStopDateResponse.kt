/*
 * Holds an optional pending stop date as a Long for Moshi to map from JSON. The value is null when
 * none is given.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingStopDateResponse (
    val pendingStopDate: Long?
)
