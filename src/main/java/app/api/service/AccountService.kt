/*
 * Declares the Retrofit endpoints for reading and changing customer accounts under
 * api/cis/v1/accounts, each a suspend function whose outcome comes back wrapped in NetworkResult.
 * The account id travels as a path segment in every call except the batch read, which sends ids as
 * repeated query parameters. Action calls are POSTs to .../actions/<name>, and among them only
 * cancelRoundItUp sends a body; the PUT updateAccount also sends one. No path starts with a slash,
 * so each resolves beneath the base URL's own path.
 */
package app.api.service

import okhttp3.ResponseBody
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CancelRoundItUpBody
import org.seldenia.customerapp.api.model.body.UpdateAccountBody
import org.seldenia.customerapp.api.model.response.AccountIncludeAllResponse
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.FinalNoticeResponse
import org.seldenia.customerapp.api.model.response.LevelizedEstimateResponse
import org.seldenia.customerapp.api.model.response.UsageEstimateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AccountService {

    /**
     * ACCOUNT_ID is the path placeholder that every single-account route fills, and ACCOUNT_IDS is
     * the query name used by the batch read.
     */
    companion object {
        private const val ACCOUNT_ID = "accountId"
        private const val ACCOUNT_IDS = "ids"
    }

    /**
     * Retrofit repeats the ids parameter once per list element, so ["1","2"] goes out as
     * ids=1&ids=2&include=all. An empty list adds no ids parameter at all.
     */
    @GET("api/cis/v1/accounts")
    suspend fun getManyAccountInclude(
        @Query(ACCOUNT_IDS) accountIds: List<String>,
        @Query("include") include: String = "all"
    ): NetworkResult<AccountIncludeAllResponse>

    @GET("api/cis/v1/accounts/{$ACCOUNT_ID}")
    suspend fun getAccount(@Path(ACCOUNT_ID) accountId: String): NetworkResult<AccountResponse>

    /**
     * The include=all query is fixed in the relative URL, so callers get the same response type as
     * the batch read without passing a parameter.
     */
    @GET("api/cis/v1/accounts/{$ACCOUNT_ID}?include=all")
    suspend fun getAccountIncludeAll(@Path(ACCOUNT_ID) accountId: String): NetworkResult<AccountIncludeAllResponse>

    @GET("api/cis/v1/accounts/{$ACCOUNT_ID}/bill.pdf")
    @Streaming
    suspend fun getBillPdf(
        @Path(ACCOUNT_ID) accountId: String,
        @Query("billDate") billDate: String,
        @Query("billAmount") billAmount: Double
    ): NetworkResult<ResponseBody>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/estimate-levelized-billing-plan")
    suspend fun estimateLevelizedBillingPlan(
        @Path(ACCOUNT_ID) accountId: String
    ): NetworkResult<LevelizedEstimateResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/enroll-in-levelized-billing")
    suspend fun enrollInLevelizedBilling(
        @Path(ACCOUNT_ID) accountId: String,
    ): NetworkResult<AccountResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/cancel-levelized-billing")
    suspend fun cancelLevelizedBilling(@Path(ACCOUNT_ID) accountId: String): NetworkResult<Unit>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/enroll-in-round-it-up")
    suspend fun enrollInRoundItUp(@Path(ACCOUNT_ID) accountId: String): NetworkResult<AccountResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/get-two-week-estimate")
    suspend fun getTwoWeekEstimate(@Path(ACCOUNT_ID) accountId: String): NetworkResult<UsageEstimateResponse>

    @PUT("api/cis/v1/accounts/{$ACCOUNT_ID}")
    suspend fun updateAccount(
        @Path(ACCOUNT_ID) accountId: String,
        @Body accountBody: UpdateAccountBody
    ): NetworkResult<AccountResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/cancel-round-it-up")
    suspend fun cancelRoundItUp(
        @Path(ACCOUNT_ID) accountId: String,
        @Body body: CancelRoundItUpBody
    ): NetworkResult<AccountResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/get-final-notice")
    suspend fun getFinalNotice(@Path(ACCOUNT_ID) accountId: String): NetworkResult<FinalNoticeResponse>

    @POST("api/cis/v1/accounts/{$ACCOUNT_ID}/actions/extend-final-notice-due-date")
    suspend fun extendFinalNoticeDueDate(@Path(ACCOUNT_ID) accountId: String): NetworkResult<FinalNoticeResponse>
}
