/*
 * Holds an optional pending start date as a Long, which stays null when the JSON carries none.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingStartDateResponse (

    val pendingStartDate: Long?
)
