package org.seldenia.customerapp.repository.repositories.usage

import app.api.service.UsageHistoryService
import app.mapping.UsageHistorySummaryMapper
import app.account.session.Result as Result2
import org.seldenia.customerapp.model.UsageHistorySummary
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Remote data source for fetching usage history summaries via API.
 */
class UsageHistorySummaryRepositoryApi(
    private val usageHistorySummaryApi: UsageHistoryService,
    private val usageHistorySummaryApiMapper: UsageHistorySummaryMapper,
) {
    /**
     * Fetches usage history summaries for a given account ID and date range.
     *
     * The dates are converted to filter strings for the API call here.
     */
    suspend fun findAllUsageHistorySummariesByDateRange(
        accountId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Result2<List<UsageHistorySummary>> {
        // Format dates as yyyy-MM-dd for the API's filter operators
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Both ends are formatted with the same pattern, so 2024-03-05 becomes "2024-03-05" with
        // zero-padded month and day.
        val endDateStr = endDate.format(formatter)
        val startDateStr = startDate.format(formatter)

        // Append the filter operators to the dates
        val startFilter = "$startDateStr:greaterThanOrEquals"
        // Both operators are inclusive, so a single-day range uses the same date for start and
        // end.
        val endFilter = "$endDateStr:lessThanOrEquals"

        // The three network outcomes collapse into Success or Failure; transport throwables are
        // wrapped in an Exception.
        return when (val result = usageHistorySummaryApi.getUsageHistorySummaries(accountId, startFilter, endFilter)) {
            is org.seldenia.customerapp.api.model.NetworkResult.Success -> {
                // A missing list in a successful response is treated as no summaries, not as a
                // failure.
                val summaries = result.body.usageHistorySummaries ?: emptyList()
                // Each item is mapped to the domain model; order follows the response.
                Result2.Success(summaries.map { usageHistorySummaryApiMapper.map(it) })
            }
            is org.seldenia.customerapp.api.model.NetworkResult.Error -> Result2.Failure(result.error)
            is org.seldenia.customerapp.api.model.NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }
    }
}
