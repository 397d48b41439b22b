/*
 * Converts between usage history summaries and their stored entities.
 */
package org.seldenia.customerapp.repository.repositories.usage

import app.entity.UsageHistorySummaryEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.UsageHistorySummary

/**
 * Both directions between UsageHistorySummary and its entity; reading goes through the injected
 * mapper, writing copies the fields one to one.
 */
class UsageHistorySummaryLocalMappers(
    private val entityToSummaryMapper: Mapper<UsageHistorySummaryEntity, Any>
) {
    /**
     * The injected mapper returns Any, so this cast throws ClassCastException if it yields
     * anything else.
     */
    fun toDomain(entity: UsageHistorySummaryEntity): UsageHistorySummary =
        entityToSummaryMapper.map(entity) as UsageHistorySummary

    /**
     * Named arguments copy all eight fields; a field added to both types is not stored until it is
     * added here too.
     */
    fun toEntity(summary: UsageHistorySummary): UsageHistorySummaryEntity =
        UsageHistorySummaryEntity(
            billId = summary.billId,
            accountId = summary.accountId,
            billDate = summary.billDate,
            totalAmount = summary.totalAmount,
            electricUsage = summary.electricUsage,
            gasUsage = summary.gasUsage,
            waterUsage = summary.waterUsage,
            wasteWaterUsage = summary.wasteWaterUsage
        )
}
