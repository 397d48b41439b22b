/*
 * Declares the Retrofit calls that look up a bank by routing number and that create, read, change
 * and delete a stored bank account. Create and update send the same BankAccountBody shape and get
 * back ModifyBankAccountResponse, while delete answers with the account record instead.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.BankAccountBody
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.BankAccountResponse
import org.seldenia.customerapp.api.model.response.BankResponse
import org.seldenia.customerapp.api.model.response.ModifyBankAccountResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BankAccountService {

    companion object {
        private const val ROUTING_NUMBER = "routingNumber"
        private const val BANK_ACCOUNT_ID = "bankAccountId"
    }

    /**
     * The leading slash resolves this path from the host root, unlike the relative bank-accounts
     * paths below. The routing number is URL-encoded into the path segment.
     */
    @GET("/api/cis/v1/banks/{$ROUTING_NUMBER}")
    suspend fun getBank(@Path(ROUTING_NUMBER) routingNumber: String): NetworkResult<BankResponse>

    @POST("api/cis/v1/bank-accounts")
    suspend fun createBankAccount(@Body bankAccountBody: BankAccountBody): NetworkResult<ModifyBankAccountResponse>

    @GET("api/cis/v1/bank-accounts/{$BANK_ACCOUNT_ID}")
    suspend fun getBankAccount(@Path(BANK_ACCOUNT_ID) bankAccountId: String): NetworkResult<BankAccountResponse>

    @PUT("api/cis/v1/bank-accounts/{$BANK_ACCOUNT_ID}")
    suspend fun updateBankAccount(
        @Path(BANK_ACCOUNT_ID) bankAccountId: String,
        @Body bankAccountBody: BankAccountBody
    ): NetworkResult<ModifyBankAccountResponse>

    @DELETE("api/cis/v1/bank-accounts/{$BANK_ACCOUNT_ID}")
    suspend fun deleteBankAccount(@Path(BANK_ACCOUNT_ID) bankAccountId: String): NetworkResult<AccountResponse>
}
