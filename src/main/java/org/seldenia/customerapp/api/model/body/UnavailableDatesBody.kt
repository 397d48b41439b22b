/*
 * Request body holding one required nested object. The nested object's two Long properties default
 * to null when omitted.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableDatesBody(
    val unavailableDatesRequest: UnavailableDatesRequest
) {
    @JsonClass(generateAdapter = true)
    data class UnavailableDatesRequest(
            val startDate: Long? = null,
            val endDate: Long? = null
    )
}
