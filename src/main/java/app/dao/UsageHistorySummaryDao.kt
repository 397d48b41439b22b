/*
 * Narrows the text-keyed service to usage history summaries. It offers batch writes and getByText,
 * which returns the summaries for one account number.
 */
package app.dao

import app.entity.UsageHistorySummaryEntity

interface UsageHistorySummaryDao : TextRpcService<UsageHistorySummaryEntity> {
    override suspend fun insert(items: Array<UsageHistorySummaryEntity>): List<Long>

    override suspend fun update(items: Array<UsageHistorySummaryEntity>)

    override suspend fun delete(items: Array<UsageHistorySummaryEntity>)

    override suspend fun getByText(accountNumber: String): List<UsageHistorySummaryEntity>
}
