/*
 * AccountRepositoryImpl serves account and billing-account data from four sources: the in-memory
 * AccountSession, AppPreferences (the stored accountId and the autoPay flag), a local store and a
 * remote API. Reads check the session first, then the stored id and local data, and only then the
 * network. Network results that return an Account go through updateCurrentAccount, which writes
 * the session, the preferences and the local store together. Billing-account lists are cached in
 * the session until clearBillingAccounts is called. The two bulk billing-account fetches run
 * through one shared ControlledRunner.
 */
package org.seldenia.customerapp.repository.repositories.account

import app.account.AccountRepository
import app.model.FinalNotice
import org.seldenia.customerapp.core.coroutine.ControlledRunner
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.error.NoAccountFoundException
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.account.session.AccountSession
import app.account.session.Result as AppResult

class AccountRepositoryImpl(
    private val appPreferences: AppPreferences,
    private val accountRepositoryApi: AccountRepositoryApi,
    private val accountRepositoryLocal: AccountRepositoryLocal,
    private val personRepository: PersonRepository,
    private val accountSession: AccountSession
): AccountRepository {

    /**
     * One instance shared by fetchAccountAll and fetchMultipleAccountsAll, so both billing-account
     * network calls pass through the same runner.
     */
    private val runner = ControlledRunner()

    /**
     * The stored accountId is what getAccount, refreshAccount and getCurrentBillingAccount fall
     * back on when the session holds nothing. The session account is assigned before
     * refreshBillingAccount is called with it.
     */
    override fun setCurrentAccount(account: Account) {
        appPreferences.accountId = account.id
        accountSession.account = account
        accountSession.refreshBillingAccount(account)
    }

    /**
     * Lookup order is session, then stored id, then local store, then network. A null stored id or
     * a failed fetch yields null. Only the network path fills the session, through fetchAccount
     * and updateCurrentAccount; a local hit is returned without touching the session.
     */
    override suspend fun getAccount(): Account? {
        accountSession.account?.let {
            return it
        }

        val accountId = appPreferences.accountId ?: return null

        val localAccount = accountRepositoryLocal.getAccount(accountId)
        if (localAccount == null) {
            return when (val response = fetchAccount(accountId)) {
                is AppResult.Success -> {
                    response.body
                }
                else -> {
                    null
                }
            }
        }

        return localAccount
    }

    /**
     * Skips the session and the local store and always asks the API for the stored id. Any
     * non-Success result becomes null.
     */
    override suspend fun refreshAccount(): Account? {
        val accountId = appPreferences.accountId ?: return null
        return (fetchAccount(accountId) as? AppResult.Success)?.body
    }

    /**
     * An explicit accountId wins over the session account's id. If both are null, the result is a
     * Failure with NoAccountFoundException and no call is made.
     */
    override suspend fun getAccountDetails(accountId: String?): AppResult<*> {
        val id = accountId ?: accountSession.account?.id ?: return AppResult.Failure(
            NoAccountFoundException
        )
        return accountRepositoryApi.getUsageEstimate(id)
    }

    override suspend fun cancelLevelizedBilling(accountId: String): AppResult<*> {
        val response = accountRepositoryApi.cancelLevelizedBilling(accountId)

        if (response is AppResult.Success) {
            // The answer holds no account, so the account without its levelized flag is read anew.
            fetchAccount(accountId)
            // This runs after fetchAccount, whose updateCurrentAccount may have turned autoPay off
            // for an account without an average bill, so after a successful cancel the flag ends
            // up true.
            appPreferences.autoPay = true
        }

        return response
    }

    /**
     * If the Success carries no body, neither the account nor autoPay changes. Otherwise autoPay
     * is set false after the account update.
     */
    override suspend fun enrollInLevelizedBilling(accountId: String): AppResult<Account> {
        val response = accountRepositoryApi.enrollInLevelizedBilling(accountId)

        if (response is AppResult.Success) {
            response.body?.also {
                updateCurrentAccount(it)
                appPreferences.autoPay = false
            }
        }

        return response
    }

    /**
     * The API result is passed back as is, with nothing cached.
     */
    override suspend fun updateBillingAmount(
        accountId: String,
        billingPeriod: String,
        amount: Double
    ): AppResult<*> {
        return accountRepositoryApi.getBill(accountId, billingPeriod, amount)
    }

    /**
     * With refresh true, the session cache is cleared, so the check below falls through and the
     * person's accounts are fetched from the network.
     */
    override suspend fun getBillingAccounts(refresh: Boolean): List<BillingAccount>? {
        if (refresh) {
            accountSession.clearBillingAccounts()
        }

        accountSession.billingAccounts?.let { return it }

        val person = personRepository.getPerson() ?: return null
        val existing = emptyList<BillingAccount>()
        val missingIds = if (existing.isEmpty()) {
            person.accounts
        } else {
            person.accounts.filterNot { id ->
                existing.any { it.account.id == id }
            }
        }

        // Here the session list is null, because a set list returned earlier. So
        // fetchMultipleAccountsAll goes to the API, and any non-Success result or null body makes
        // fetched null.
        val fetched = (fetchMultipleAccountsAll(missingIds, person) as? AppResult.Success)?.body
        if (fetched == null) {
            return if (existing.isEmpty()) null else existing
        }

        accountRepositoryLocal.saveBillingAccounts(fetched)
        val combined = fetched + existing
        accountSession.billingAccounts = combined
        return combined
    }

    /**
     * A selected billing account in the session wins. Otherwise a person and a stored accountId
     * are both required, and a null for either gives null.
     */
    override suspend fun getCurrentBillingAccount(): BillingAccount? {
        accountSession.getSelectedBillingAccount()?.let { return it }

        val person = personRepository.getPerson() ?: return null
        val accountId = appPreferences.accountId ?: return null
        // fetchAccountAll may return the whole cached session list when the person matches. For
        // example, with cached accounts A and B and stored id B, only B is picked below.
        val fetched = (fetchAccountAll(accountId, person) as? AppResult.Success)?.body
            ?: return null
        // Only the entry of the fetched list that matches the stored accountId is kept. It is
        // merged into the session list with distinctBy on accountId, and the existing entry wins
        // on duplicates because it comes first.
        return fetched.firstOrNull { ba -> ba.account.id == accountId }?.also {
            val updated = listOf(it)
            accountRepositoryLocal.saveBillingAccounts(updated)
            accountSession.billingAccounts = (accountSession.billingAccounts.orEmpty() + updated)
                .distinctBy { ba -> ba.account.id }
        }
    }

    /**
     * Unlike fetchAccount, this returns the API result without updating the session or the local
     * store.
     */
    override suspend fun getAccountHolder(accountId: String): AppResult<Account> {
        return accountRepositoryApi.getAccount(accountId)
    }

    override suspend fun fetchAccountHolder(accountId: String): AppResult<*> {
        return accountRepositoryApi.estimateLevelizedPlan(accountId)
    }

    /**
     * The cache is used only when the repository's current person has the same id as the argument.
     * For any other person, the network result replaces the session list entirely and is saved
     * locally.
     */
    suspend fun fetchAccountAll(accountId: String, person: Person): AppResult<List<BillingAccount>> {
        // Reuse the cached billing accounts when the stored person is the one asked for
        accountSession.billingAccounts?.let {
            if (personRepository.getPerson()?.id == person.id) {
                return  AppResult.Success(it)
            }
        }

        return runner.run({
            accountRepositoryApi.getAccountInclude(accountId, person).apply {
                if (this is AppResult.Success) {
                    body?.let {
                        accountSession.billingAccounts = it
                        accountRepositoryLocal.saveBillingAccounts(it)
                    }

                }
            }
        })
    }

    /**
     * On Success, the body becomes the current account, so session, preferences and local store
     * follow every successful fetch.
     */
    suspend fun fetchAccount(accountId: String): AppResult<Account> {
        return accountRepositoryApi.getAccount(accountId).apply {
            if (this is AppResult.Success) {
                updateCurrentAccount(body)
            }
        }
    }

    /**
     * Same caching rule as fetchAccountAll. A matching person returns the cached list even if it
     * does not cover every id in accountIds.
     */
    suspend fun fetchMultipleAccountsAll(
        accountIds: List<String>,
        person: Person
    ): AppResult<List<BillingAccount>> {
        accountSession.billingAccounts?.let {
            if (personRepository.getPerson()?.id == person.id) {
                return AppResult.Success(it)
            }
        }

        return runner.run {
            accountRepositoryApi.fetchMultipleAccountsInclude(accountIds, person).apply {
                if (this is AppResult.Success) {
                    body?.let {
                        accountSession.billingAccounts = it
                        accountRepositoryLocal.saveBillingAccounts(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the getAlerts result unchanged, with no caching.
     */
    override suspend fun fetchAllAccounts(): AppResult<*> {
        return accountRepositoryApi.getAlerts()
    }

    /**
     * The session's billing-account entry is synced before the account becomes current, so both
     * hold the updated mailing data.
     */
    override suspend fun updateMailingPreference(
        account: Account, addressId: String, addressSource: String?
    ): AppResult<Account> {
        return accountRepositoryApi.updateMailingPreference(account, addressId, addressSource)
            .apply {
                if (this is AppResult.Success) {
                    body?.let { updatedAccount ->
                        accountSession.syncBillingAccount(updatedAccount)
                        updateCurrentAccount(updatedAccount)
                    }
                }
            }
    }

    /**
     * Acts only on the current account. An id that differs from getAccount's id returns a Failure
     * without calling the API, and getAccount itself may hit the network.
     */
    override suspend fun enrollPaperless(accountId: String): AppResult<Account> {
        val account = getAccount() ?: return AppResult.Failure(NoAccountFoundException)

        return if (account.id == accountId) {
            accountRepositoryApi.enrollPaperless(account)
                .apply {
                    if (this is AppResult.Success) {
                        body?.let { updateCurrentAccount(it) }
                    }
                }
        } else {
            AppResult.Failure(NoAccountFoundException)
        }
    }

    /**
     * Same guard as enrollPaperless: a mismatched or missing current account gives
     * NoAccountFoundException.
     */
    override suspend fun cancelPaperless(accountId: String): AppResult<Account> {
        val account = getAccount() ?: return AppResult.Failure(NoAccountFoundException)

        return if (account.id == accountId) {
            accountRepositoryApi.cancelPaperless(account)
                .apply {
                    if (this is AppResult.Success) {
                        body?.let { updateCurrentAccount(it) }
                    }
                }
        } else {
            AppResult.Failure(NoAccountFoundException)
        }
    }

    /**
     * Unlike the paperless calls, there is no check that accountId is the current account. Any
     * Success body still replaces the current account.
     */
    override suspend fun enrollRoundItUp(accountId: String): AppResult<Account> {
        return accountRepositoryApi.enrollRoundItUp(accountId).apply {
            if (this is AppResult.Success) {
                body?.let { updateCurrentAccount(it) }
            }
        }
    }

    /**
     * allAccounts is passed straight to the API. Any Success body becomes the current account, as
     * in enrollRoundItUp.
     */
    override suspend fun cancelRoundItUp(accountId: String, allAccounts: Boolean): AppResult<Account> {
        return accountRepositoryApi.cancelRoundItUp(accountId, allAccounts).apply {
            if (this is AppResult.Success) {
                body?.let { updateCurrentAccount(it) }
            }
        }
    }

    /**
     * The order is session and preferences first (setCurrentAccount), then the local store. autoPay is
     * forced off for any account without an average bill, so a later check of the preference
     * reflects the latest account.
     */
    override suspend fun updateCurrentAccount(account: Account) {
        setCurrentAccount(account)
        accountRepositoryLocal.saveAccount(account)

        // autoPay is only ever turned off here, never on. An account with an average bill leaves
        // the flag as it was.
        if (!account.hasAvgBill) {
            if (appPreferences.autoPay) {
                appPreferences.autoPay = false
            }
        }
    }

    /**
     * A locally stored notice is returned without a network call. A successful API body is saved,
     * so the next call for that id is served locally.
     */
    override suspend fun getFinalNotice(accountId: String): AppResult<FinalNotice> {
        accountRepositoryLocal.getFinalNotice(accountId = accountId)?.let { notice ->
            return AppResult.Success<FinalNotice>(notice)
        }

        return when (val response = accountRepositoryApi.getFinalNotice(accountId)) {
            is AppResult.Success -> {
                response.body?.let { notice ->
                    accountRepositoryLocal.saveFinalNotice(notice)
                }
                response
            }
            else -> response
        }
    }
    /**
     * Always goes to the network. On Success, the returned notice overwrites the stored one, so
     * getFinalNotice then returns the extended notice.
     */
    override suspend fun extendFinalNoticeDueDate(accountId: String): AppResult<FinalNotice> {
        return when (val response = accountRepositoryApi.extendFinalNoticeDueDate(accountId)) {
            is AppResult.Success -> {
                response.body?.let { notice ->
                    accountRepositoryLocal.saveFinalNotice(notice)
                }
                response
            }
            else -> response
        }
    }

    /**
     * Passes the premise ids to the API and returns its result without caching.
     */
    override suspend fun fetchAccountsForList(premiseIds: List<String>): AppResult<List<Premise>> {
        return accountRepositoryApi.getManyPremises(premiseIds)
    }


}
