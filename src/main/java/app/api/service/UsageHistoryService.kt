/*
 * Reads usage history summaries for an account. startDate and endDate both go out under the name
 * billDate, in that order, as billDate=start&billDate=end.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.UsageHistorySummaryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UsageHistoryService {

    @GET("api/cis/v1/usage-history-summaries")
    suspend fun getUsageHistorySummaries(
        @Query("accountId") accountId: String,
        @Query("billDate") startDate: String,
        @Query("billDate") endDate: String
    ): NetworkResult<UsageHistorySummaryResponse>
}
