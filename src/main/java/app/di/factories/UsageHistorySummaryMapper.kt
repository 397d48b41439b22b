/*
 * Copies a UsageHistorySummary's bill and account ids, bill date, total amount and the electric,
 * gas, water and waste water usage values into a UsageHistorySummaryEntity. map casts its untyped
 * argument and throws ClassCastException for any other type.
 */
package app.di.factories

import app.entity.UsageHistorySummaryEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.UsageHistorySummary

class UsageHistorySummaryMapper() :
    Mapper<Any, UsageHistorySummaryEntity> {
    override fun map(from: Any): UsageHistorySummaryEntity {
        return mapUsageHistorySummary(from as UsageHistorySummary)
    }

    fun mapUsageHistorySummary(from: UsageHistorySummary): UsageHistorySummaryEntity =
        UsageHistorySummaryEntity(
            billId = from.billId, accountId = from.accountId,
            billDate = from.billDate, totalAmount = from.totalAmount,
            electricUsage = from.electricUsage, gasUsage = from.gasUsage,
            waterUsage = from.waterUsage, wasteWaterUsage = from.wasteWaterUsage
        )

}
