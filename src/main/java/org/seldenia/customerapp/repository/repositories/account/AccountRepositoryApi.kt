/*
 * Wraps the alert, account and premise network services and turns each NetworkResult into the
 * app's Result type, using ResponseMapper to build domain models from response bodies. Most
 * methods branch by hand: a Success maps the body, an Error passes its error through, and a
 * Failure wraps its throwable in an Exception. The others pass a success-mapping lambda or private
 * helper to mapNetworkResult. Bill PDFs are the only state kept: getBill stores them in the files
 * directory under names from buildBillFileName and returns the stored file on later calls.
 */
package org.seldenia.customerapp.repository.repositories.account

import app.account.ResponseMapper
import app.api.service.AccountService
import app.api.service.AlertService
import app.api.service.PremiseService
import org.seldenia.customerapp.model.Alert
import app.model.FinalNotice
import org.seldenia.customerapp.model.Premise
import app.model.UsageEstimate
import app.network.mapNetworkResult
import app.account.session.Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CancelRoundItUpBody
import org.seldenia.customerapp.api.model.body.UpdateAccountBody
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.BillRoute
import org.seldenia.customerapp.api.model.response.LevelizedEstimateResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.error.NoEstimateFoundException

/**
 * The files directory holds downloaded bill PDFs. The apiMapper does every body-to-model
 * conversion, including in the private helpers, which reach it through an explicit repository
 * argument.
 */
class AccountRepositoryApi(
    private val files: File,
    private val alertApi: AlertService,
    private val accountApi: AccountService,
    private val premiseApi: PremiseService,
    private val apiMapper: ResponseMapper
) {

    /**
     * A successful response with a null alerts list gives Success with an empty list rather than a
     * failure. Otherwise each alert body becomes one Alert, in response order.
     */
    suspend fun getAlerts(): Result<List<Alert>> {
        return when (val result = alertApi.getAlerts()) {
            is NetworkResult.Success -> {
                Result.Success(result.body.alerts?.let { alert -> alert.map { alertBody -> apiMapper.toAlert(alertBody) } }
                    ?: emptyList())
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The network is only called when no file with the built name exists. The Error and Failure
     * branches never create a file, so a failed download is retried on the next call.
     */
    suspend fun getBill(accountId: String, billDate: String, billAmount: Double): Result<File> {
        // The file name depends only on the account and bill date, not on billAmount.
        val file = File(files, buildBillFileName(accountId, billDate))
        // don't request the bill again if it exists
        if (file.exists()) {
            return Result.Success(file)
        }

        // On success the stream copy runs on the IO dispatcher because reading the body and
        // writing the file both block.
        return when (val result = accountApi.getBillPdf(accountId, billDate, billAmount)) {
            is NetworkResult.Success -> withContext(Dispatchers.IO) {
                // The file is created before any bytes are copied. If the copy throws partway
                // through, the partial file is deleted so the exists() check above does not
                // return it on later calls.
                file.createNewFile()
                try {
                    result.body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: Throwable) {
                    file.delete()
                    // The exception is rethrown, not returned as Result.Failure, so a failed copy
                    // reaches the caller of getBill as an exception.
                    throw e
                }
                Result.Success(file)
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * Only the first notice in the response is used. If the list is null or empty, the early
     * return gives a Failure holding a NullPointerException.
     */
    suspend fun getFinalNotice(accountId: String): Result<FinalNotice> {
        return when (val result = accountApi.getFinalNotice(accountId)) {
            is NetworkResult.Success -> {
                val finalNotice = result.body.finalNotice?.firstOrNull()
                    ?: return Result.Failure(NullPointerException("No FinalNotice returned"))
                // The mapped notice's accountId is set from the argument before it is returned.
                Result.Success(apiMapper.toFinalNotice(finalNotice).apply { this.accountId = accountId })
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The premise list is read without a null check. The result has one Premise per returned body,
     * in response order, which need not match the order of premiseIds.
     */
    suspend fun getManyPremises(premiseIds: List<String>): Result<List<Premise>> {
        return when (val result = premiseApi.getPremises(premiseIds)) {
            is NetworkResult.Success -> {
                Result.Success(result.body.premise.map { premiseBody -> apiMapper.toPremise(premiseBody) })
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The whole response body goes to toUsageEstimate. Non-success results are left to
     * mapNetworkResult.
     */
    suspend fun getUsageEstimate(accountId: String): Result<UsageEstimate> {
        return accountApi.getTwoWeekEstimate(accountId).mapNetworkResult {
            Result.Success(apiMapper.toUsageEstimate(it.body))
        }
    }

    /**
     * Only billRouteType always changes. mailingPremise is replaced only when address is non-null,
     * so a null address keeps the account's current mailing premise. The whole copied account is
     * converted back and sent.
     */
    suspend fun updateMailingPreference(
        account: Account,
        billRouteType: String,
        address: String?
    ): Result<Account> {
        // copy account, update bill route and maybe premise ID
        val updatedAccount = if (address != null) {
            account.copy(billRouteType = billRouteType, mailingPremise = address)
        } else {
            account.copy(billRouteType = billRouteType)
        }
        val result = accountApi.updateAccount(
            accountId = account.id, accountBody = apiMapper.toAccountResponse(updatedAccount)
                .let { accountResponse -> UpdateAccountBody(accountResponse) })

        // The returned Account is built from the first account in the response, not from
        // updatedAccount, so values sent back by the server are the ones the caller sees.
        return when (result) {
            is NetworkResult.Success -> Result.Success(apiMapper.toAccount(((result.body.account!!.first()))))
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The success body is Unit and is dropped. The caller only learns whether the call succeeded.
     */
    suspend fun cancelLevelizedBilling(accountId: String): Result<Unit> {
        return accountApi.cancelLevelizedBilling(accountId).mapNetworkResult {
            toUnitResult(it)
        }
    }

    /**
     * The full account is sent with only billRouteType replaced by ServiceAddress. Like
     * enrollPaperless, it uses updateAccount rather than a dedicated endpoint.
     */
    suspend fun cancelPaperless(account: Account): Result<Account> {
        return accountApi.updateAccount(
            accountId = account.id,
            accountBody = apiMapper.toAccountResponse(account).copy(billRouteType = BillRoute.ServiceAddress).let { updateBillRoute ->
                UpdateAccountBody(updateBillRoute)
            }).mapNetworkResult { mapAccountAfterCancelPaperless(this@AccountRepositoryApi, it) }
    }

    /**
     * The result is the first account in the response, mapped by mapAccountAfterCancelRoundItUp.
     */
    suspend fun cancelRoundItUp(accountId: String, applyToNextBill: Boolean): Result<Account> {
        // applyToNextBill only sets creditPastContributions in the request body; the endpoint is
        // the same either way.
        val requestBody = CancelRoundItUpBody(CancelRoundItUpBody.CancelRoundItUpRequest(applyToNextBill))
        return accountApi.cancelRoundItUp(accountId, requestBody).mapNetworkResult {
            mapAccountAfterCancelRoundItUp(this@AccountRepositoryApi, it)
        }
    }

    /**
     * Returns the account from the response, not a copy of a local account.
     */
    suspend fun enrollInLevelizedBilling(accountId: String): Result<Account> {
        return accountApi.enrollInLevelizedBilling(accountId).mapNetworkResult {
            mapAccountAfterEnrollLevelizedBilling(this@AccountRepositoryApi, it)
        }
    }

    /**
     * This mirrors cancelPaperless, but sets billRouteType to Paperless.
     */
    suspend fun enrollPaperless(account: Account): Result<Account> {
        return accountApi.updateAccount(
            accountId = account.id,
            accountBody = apiMapper.toAccountResponse(account).copy(billRouteType = BillRoute.Paperless).let { updateBillRoute ->
                UpdateAccountBody(updateBillRoute)
            }).mapNetworkResult { mapAccountAfterEnrollPaperless(this@AccountRepositoryApi, it) }
    }

    /**
     * Like the other enrollments, the updated account comes from the first entry of the response.
     */
    suspend fun enrollRoundItUp(accountId: String): Result<Account> {
        return accountApi.enrollInRoundItUp(accountId).mapNetworkResult {
            mapAccountAfterEnrollRoundItUp(this@AccountRepositoryApi, it)
        }
    }

    /**
     * The response may hold estimates for several accounts. mapLevelizedBillAmount keeps only the
     * one whose accountId matches the argument.
     */
    suspend fun estimateLevelizedPlan(accountId: String): Result<Double> {
        return accountApi.estimateLevelizedBillingPlan(accountId).mapNetworkResult {
            mapLevelizedBillAmount(accountId, it)
        }
    }

    /**
     * Failures follow the same rules as getFinalNotice: a missing or empty notice list gives a
     * NullPointerException failure, and accountId is set on the mapped notice.
     */
    suspend fun extendFinalNoticeDueDate(accountId: String): Result<FinalNotice> {
        return when (val result = accountApi.extendFinalNoticeDueDate(accountId)) {
            is NetworkResult.Success -> {
                val finalNotice = result.body.finalNotice?.firstOrNull()
                    ?: return Result.Failure(NullPointerException("No FinalNotice returned"))
                Result.Success(apiMapper.toFinalNotice(finalNotice).apply { this.accountId = accountId })
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The whole response body and the Person go to toBillingAccountList, which builds the list.
     */
    suspend fun fetchMultipleAccountsInclude(accountIds: List<String>, authId: Person): Result<List<BillingAccount>> {
        return when (val result = accountApi.getManyAccountInclude(accountIds)) {
            is NetworkResult.Success -> {
                Result.Success(apiMapper.toBillingAccountList(result.body, authId))
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * Unlike the update paths, a null or empty account list here gives a Failure with "Empty
     * account response" instead of throwing.
     */
    suspend fun getAccount(accountId: String): Result<Account> {
        return when (val result = accountApi.getAccount(accountId)) {
            is NetworkResult.Success -> {
                result.body.account?.firstOrNull()?.let { accountBody ->
                    Result.Success(apiMapper.toAccount(accountBody))
                } ?: Result.Failure(Exception("Empty account response"))
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * A single accountId still yields a list, because toBillingAccount receives the whole
     * include-all body together with the Person.
     */
    suspend fun getAccountInclude(accountId: String, authId: Person): Result<List<BillingAccount>> {
        return when (val result = accountApi.getAccountIncludeAll(accountId)) {
            is NetworkResult.Success -> Result.Success(
                apiMapper.toBillingAccount(
                    result.body,
                    authId
                )
            )
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    /**
     * The argument is ignored. Every successful cancel maps to Success(Unit).
     */
    private fun toUnitResult(networkResult: NetworkResult.Success<Unit>) = Result.Success(Unit)

    /**
     * This and the four helpers after it each build an Account from the first entry of the
     * response's account list, using the repository passed in as this@AccountRepositoryApi.
     */
    private fun mapAccountAfterCancelPaperless(repository: AccountRepositoryApi, networkResult: NetworkResult.Success<AccountResponse>)
            : Result.Success<Account> = Result.Success(repository.apiMapper.toAccount(networkResult.body.account.first()))

    private fun mapAccountAfterCancelRoundItUp(repository: AccountRepositoryApi, networkResult: NetworkResult.Success<AccountResponse>)
            : Result.Success<Account> = Result.Success(repository.apiMapper.toAccount(networkResult.body.account.first()))

    /**
     * The declared type is the wider Result<Account>, though the value is always a Success.
     */
    private fun mapAccountAfterEnrollLevelizedBilling(repository: AccountRepositoryApi, networkResult: NetworkResult.Success<AccountResponse>)
            : Result<Account> = Result.Success(repository.apiMapper.toAccount(networkResult.body.account.first()))

    private fun mapAccountAfterEnrollPaperless(repository: AccountRepositoryApi, networkResult: NetworkResult.Success<AccountResponse>)
            : Result.Success<Account> = Result.Success(repository.apiMapper.toAccount(networkResult.body.account.first()))

    private fun mapAccountAfterEnrollRoundItUp(repository: AccountRepositoryApi, networkResult: NetworkResult.Success<AccountResponse>)
            : Result.Success<Account> = Result.Success(repository.apiMapper.toAccount(networkResult.body.account.first()))

    /**
     * find returns the first match. For example, with estimates [{accountId "A", newBudgetAmount
     * 120.0}, {"B", null}], account "A" gives Success(120.0). Account "B" gives Failure, because
     * its amount is null. Account "C" gives Failure, because nothing matches. A null list also
     * gives Failure.
     */
    private fun mapLevelizedBillAmount(accountId: String, networkResult: NetworkResult.Success<LevelizedEstimateResponse>) =
        networkResult.body.estimatedLevelizedBillPlan?.let { estimatedList ->
            val amount = estimatedList.find { estimate -> estimate.accountId == accountId }?.newBudgetAmount
            // found value, found nothing
            if (amount != null) {
                Result.Success(amount)
            } else {
                Result.Failure(NoEstimateFoundException)
            }
        } ?: run {
            Result.Failure(NoEstimateFoundException)
        }

    private fun buildBillFileName(accountId: String, billDate: String): String {
        // Slashes are removed from the bill date so it cannot add a directory level under the
        // cache folder. The account ID and bill date are joined with no separator. For example,
        // account "12" with bill date "3/4" gives "bill-1234.pdf", and account "123" with bill
        // date "4" gives the same name.
        return "bill-$accountId${billDate.replace("/", "")}.pdf"
    }


}
