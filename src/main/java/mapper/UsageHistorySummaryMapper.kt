/*
 * Builds a UsageHistorySummary from a UsageHistorySummaryEntity. The bill and account ids, the
 * bill date, the total amount and the electric, gas, water and waste water usage values are copied
 * by name. map casts its input to the entity type first.
 */
package mapper

import app.entity.UsageHistorySummaryEntity
import org.seldenia.customerapp.model.UsageHistorySummary
import app.mapper.Mapper

class UsageHistorySummaryMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as UsageHistorySummaryEntity).toUsageHistorySummary()
    }

    fun UsageHistorySummaryEntity.toUsageHistorySummary(): UsageHistorySummary {
        return UsageHistorySummary(
            billId = billId,
            accountId = accountId,
            billDate = billDate,
            totalAmount = totalAmount,
            electricUsage = electricUsage,
            gasUsage = gasUsage,
            waterUsage = waterUsage,
            wasteWaterUsage = wasteWaterUsage
        )
    }
}
