/*
 * Models the usage-history response: an optional "usage-history-summary" array of per-bill entries
 * in which billDate is required and every other field may be null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class UsageHistorySummaryResponse(
    @Json(name = "usage-history-summary") val usageHistorySummaries: List<UsageHistorySummary>?
) {

    @JsonClass(generateAdapter = true)
    data class UsageHistorySummary(
        val billId: String?,
        val accountId: String?,
        val billDate: Date,
        val totalAmount: Double?,
        val electricUsage: String?,
        val gasUsage: String?,
        val waterUsage: String?,
        val wasteWaterUsage: String?
    )
}
