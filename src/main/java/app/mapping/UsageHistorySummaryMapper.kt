/*
 * Converts one bill's usage summary from a response into the app's model: bill and account ids,
 * bill date, total amount, and usage text for electricity, gas, water and waste water.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.UsageHistorySummaryResponse
import org.seldenia.customerapp.model.UsageHistorySummary

class UsageHistorySummaryMapper : Mapper<UsageHistorySummaryResponse.UsageHistorySummary, UsageHistorySummary> {

    override fun map(from: UsageHistorySummaryResponse.UsageHistorySummary): UsageHistorySummary {
        return from.toUsageHistorySummary()
    }

    private fun UsageHistorySummaryResponse.UsageHistorySummary.toUsageHistorySummary(): UsageHistorySummary {
        // The usage values are text and default to empty strings, a missing total becomes NaN, and
        // billDate is copied with no default.
        return UsageHistorySummary(
            // set defaults for missing values
            billId = this.billId ?: "",
            accountId = this.accountId ?: "",
            billDate = this.billDate,
            totalAmount = this.totalAmount ?: Double.NaN,
            electricUsage = this.electricUsage ?: "",
            gasUsage = this.gasUsage ?: "",
            waterUsage = this.waterUsage ?: "",
            wasteWaterUsage = this.wasteWaterUsage ?: ""
        )
    }
}
