/*
 * Declares the account operations the app calls: choosing and reading the current account, billing
 * account lists, billing program enrollment, mailing preference, final notices and premise
 * lookups. Every call except setCurrentAccount is suspend, so callers must run it from a
 * coroutine.
 */
package app.account

import app.account.session.Result
import app.model.FinalNotice
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Premise

/**
 * The current account, the billing accounts and the account actions: billing programs, bills and
 * final notices.
 */
interface AccountRepository {
    fun setCurrentAccount(account: Account)

    suspend fun getAccount(): Account?

    /** Reads the current account from the network and keeps it as the current account. */
    suspend fun refreshAccount(): Account?

    suspend fun updateCurrentAccount(account: Account)

    /**
     * Result<*> hides the type of the success body, so a caller has to check for Success and cast
     * body itself. The null default for accountId applies to every implementation.
     */
    suspend fun getAccountDetails(accountId: String? = null): Result<*>

    suspend fun cancelLevelizedBilling(accountId: String): Result<*>

    suspend fun enrollInLevelizedBilling(accountId: String): Result<Account>

    suspend fun updateBillingAmount(accountId: String, billingPeriod: String, amount: Double): Result<*>

    /**
     * refresh defaults to false. The return type allows null as well as an empty list, so callers
     * must handle both.
     */
    suspend fun getBillingAccounts(refresh: Boolean = false): List<BillingAccount>?

    suspend fun getCurrentBillingAccount(): BillingAccount?

    suspend fun getAccountHolder(accountId: String): Result<Account>

    suspend fun fetchAccountHolder(accountId: String): Result<*>

    suspend fun fetchAllAccounts(): Result<*>

    suspend fun updateMailingPreference(account: Account, addressId: String, addressSource: String?): Result<Account>

    suspend fun enrollPaperless(accountId: String): Result<Account>

    suspend fun cancelPaperless(accountId: String): Result<Account>

    suspend fun enrollRoundItUp(accountId: String): Result<Account>

    suspend fun cancelRoundItUp(accountId: String, allAccounts: Boolean): Result<Account>

    suspend fun getFinalNotice(accountId: String): Result<FinalNotice>

    suspend fun extendFinalNoticeDueDate(accountId: String): Result<FinalNotice>

    suspend fun fetchAccountsForList(premiseIds: List<String>): Result<List<Premise>>
}
