/*
 * Finds all usage history summaries of one account whose dates fall between startDate and endDate,
 * wrapped in a Result.
 */
package org.seldenia.customerapp.repository.repositories.usage

import app.account.session.Result
import org.seldenia.customerapp.model.UsageHistorySummary
import java.time.LocalDate

/**
 * Usage history summaries of an account.
 */
interface UsageHistorySummaryRepository {
    suspend fun findAllUsageHistorySummariesByDateRange(
        accountId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Result<List<UsageHistorySummary>>
}
