package org.seldenia.customerapp.repository.repositories.usage

import app.dao.TextRpcService
import app.entity.UsageHistorySummaryEntity
import org.seldenia.customerapp.model.UsageHistorySummary

/**
 * Local data source for usage history summaries.
 */
class UsageHistorySummaryRepositoryLocal(
    private val usageHistorySummaryDao: TextRpcService<UsageHistorySummaryEntity>,
    private val usageHistorySummaryLocalMappers: UsageHistorySummaryLocalMappers,
) {
    /**
     * Retrieves a list of usage history summaries for a given account ID.
     * @param accountId The ID of the account.
     * @return List of UsageHistorySummary if found, null otherwise.
     */
    suspend fun findUsageHistorySummaryByAccountId(accountId: String): List<UsageHistorySummary>? {
        // A null from the DAO stays null, letting the caller tell "no data" apart from an empty
        // list.
        return (usageHistorySummaryDao.getByText(accountId) as List<UsageHistorySummaryEntity>?)?.map { usageHistorySummaryLocalMappers.toDomain(it) }
    }

    /**
     * Inserts a list of [UsageHistorySummary] records into the local database.
     * @param summaries The summaries to persist.
     */
    suspend fun insertUsageHistorySummaries(summaries: List<UsageHistorySummary>) {
        // Every summary is converted before anything is written, so a mapper failure prevents the
        // write.
        val entities = summaries.map { usageHistorySummaryLocalMappers.toEntity(it) }
        // All entities go in one call; an empty list passes an empty array.
        usageHistorySummaryDao.insert(entities.toTypedArray())
    }
}
