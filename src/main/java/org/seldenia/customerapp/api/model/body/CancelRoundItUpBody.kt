/*
 * Request body with one required nested object, which carries a single required Boolean,
 * creditPastContributions.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRoundItUpBody(
    val cancelRoundItUpRequest: CancelRoundItUpRequest
) {
    @JsonClass(generateAdapter = true)
    data class CancelRoundItUpRequest(
        val creditPastContributions: Boolean
    )
}
