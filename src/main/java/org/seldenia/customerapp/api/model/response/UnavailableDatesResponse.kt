/*
 * Wraps a nullable list of unavailable days. Each day pairs an option id and a description with a
 * nullable date.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class UnavailableDatesResponse(
    val unavailableDay: List<UnavailableDay>?
) {

    @JsonClass(generateAdapter = true)
    data class UnavailableDay(
        val optionId: String?,
        val date: Date?,
        val description: String?
    )
}
