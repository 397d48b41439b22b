package org.seldenia.customerapp.repository.repositories.usage

import app.account.session.Result as Result2
import org.seldenia.customerapp.model.UsageHistorySummary
import java.time.LocalDate
import java.time.ZoneId

/**
 * Implementation of [UsageHistorySummaryRepository].
 *
 * Coordinates fetching usage history summaries, prioritizing local data and falling back to remote.
 */
class UsageHistorySummaryRepositoryImpl(
    private val usageHistorySummaryRepositoryApi: UsageHistorySummaryRepositoryApi,
    private val usageHistorySummaryRepositoryLocal: UsageHistorySummaryRepositoryLocal
) : UsageHistorySummaryRepository {

    /**
     * Local lookup must come first so the API is called only on a cache miss.
     */
    override suspend fun findAllUsageHistorySummariesByDateRange(
        accountId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Result2<List<UsageHistorySummary>> {
        // 1. First try to get from local DB
        usageHistorySummaryRepositoryLocal.findUsageHistorySummaryByAccountId(accountId)?.filter {
            it.billDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() in startDate..endDate
        }?.let {
            // Only cached rows within the requested dates are returned. An empty or null result
            // falls through to the API.
            if (it.isNotEmpty()) return Result2.Success(it)
        }

        // 2. Fallback to API
        return usageHistorySummaryRepositoryApi.findAllUsageHistorySummariesByDateRange(accountId, startDate, endDate).also { result ->
            if (result is Result2.Success) {
                // Only successful fetches are cached; failures leave the local store untouched and
                // are returned unchanged.
                result.body?.let { summaries ->
                    usageHistorySummaryRepositoryLocal.insertUsageHistorySummaries(summaries)
                }
            }
        }


    }
}
