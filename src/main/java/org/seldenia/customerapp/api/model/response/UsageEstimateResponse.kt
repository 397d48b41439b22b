/*
 * Models the usage-estimate response, an optional "usage-estimate" array whose entries each carry
 * an optional two-week estimate.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsageEstimateResponse(
    @Json(name = "usage-estimate") val usageEstimate: List<UsageEstimate>?
) {

    @JsonClass(generateAdapter = true)
    data class UsageEstimate(
        val twoWeekEstimate: Double?
    )
}
