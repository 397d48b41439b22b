/*
 * Manages the user's bank account by combining the remote API, the current account and person
 * lookups, a local store and a shared session. The session's bankAccount field caches the current
 * bank account. getBankAccount fills it on demand, and the create, update and autopay operations
 * either replace it with the bank account the API returns or clear it so the next read loads it
 * again. Every successful create, update, remove or autopay change passes the returned account to
 * persistAccount. Missing person, account or bank account data becomes the model's not-found
 * failure before the operation's own API request, and API failures are passed back as
 * Result2.Failure.
 */
package org.seldenia.customerapp.repository.repositories.bankaccount

import app.account.AccountRepository
import app.account.session.AccountSession
import app.account.session.Result as Result2
import app.model.Bank
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.model.error.NoAccountFoundException
import org.seldenia.customerapp.model.error.NoBankAccountException
import org.seldenia.customerapp.model.error.NoPersonFoundException
import org.seldenia.customerapp.repository.repositories.bankaccount.api.BankAccountRepositoryApi

class BankAccountRepositoryImpl(
    private val accountRepository: AccountRepository,
    private val personRepository: PersonRepository,
    private val bankAccountApi: BankAccountRepositoryApi,
    private val bankAccountLocal: BankAccountLocalRepository,
    private val accountSession: AccountSession,
) : BankAccountRepository {

    // region - Current Bank Account...

    private fun clearSession() {
        accountSession.bankAccount = null
    }

    /**
     * Replaces the cached bank account, so later getBankAccount calls return it without a request.
     */
    fun setCurrentBankAccount(bankAccount: BankAccount) {
        accountSession.bankAccount = bankAccount
    }

    override suspend fun getBankAccount(): BankAccount? {
        // If the bank account is already cached in the session, return it; otherwise load the
        // first bank account of the current account and cache it.
        accountSession.bankAccount?.let {
            return it
        }

        // Only the first entry of the account's bank accounts is used, and a missing account, a
        // null list or an empty list all end here with null.
        val bankAccount = accountRepository.getAccount()?.bankAccounts?.firstOrNull()
        if (bankAccount.isNullOrEmpty()) return null

        return when (val result = bankAccountApi.getBankAccount(bankAccount)) {
            is Result2.Success -> {
                // A Success with a null body yields null, and nothing is cached.
                result.body as BankAccount?
            }

            else -> {
                null
            }
        }.apply {
            // Only non-null results are cached, so a failed or empty lookup is tried again on the
            // next call.
            if (this != null) accountSession.bankAccount = this
        }
    }
    // endregion

    // region - Fetch ...

    override suspend fun validateRoutingNumber(routingNumber: String): Result2<Bank> {
        // Returns the API result unchanged and touches neither the session nor storage.
        return bankAccountApi.verifyBankAccount(routingNumber)
    }

    // endregion

    // region - Enroll ...

    private suspend fun persistAccount(account: Account) {
        // Updates the current account in the account repository first, then stores the same
        // account locally.
        accountRepository.updateCurrentAccount(account)
        bankAccountLocal.storeAccount(account)
    }

    override suspend fun createBankAccount(
        bankAccountNumber: String,
        bankAccountType: String,
        routingNumber: String,
        selectPay: Boolean,
    ): Result2<BankAccount> {
        // Both lookups return early with a Failure, so no create request is sent when either the
        // person or the account is missing.
        val personName: String =
            personRepository.getPerson()?.name ?: return Result2.Failure(NoPersonFoundException)
        val account: Account =
            accountRepository.getAccount() ?: return Result2.Failure(NoAccountFoundException)

        return when (val authResult = bankAccountApi.createBankAccount(account.id, bankAccountNumber, bankAccountType, personName, routingNumber, selectPay)) {
            is Result2.Success -> {
                // The success body is expected to be a Pair of the new bank account and the
                // updated account, and this cast is unchecked.
                val pair = authResult.body as Pair<BankAccount, Account>
                val linkedBankAccount = pair.first
                val linkedAccount = pair.second

                // The new bank account becomes the cached current one before the account is
                // persisted.
                setCurrentBankAccount(linkedBankAccount)
                persistAccount(linkedAccount)
                Result2.Success(linkedBankAccount)
            }

            is Result2.Failure -> {
                Result2.Failure(authResult.error)
            }
        }
    }

    override suspend fun updateBankAccount(bankAccountId: String, bankAccount: BankAccount): Result2<Pair<BankAccount, Account>> {
        when (val apiResponse = bankAccountApi.updateBankAccount(bankAccountId, bankAccount)) {
            is Result2.Success -> {
                // The body is destructured with the same unchecked Pair expectation as in
                // createBankAccount.
                val (linkedBankAccount: BankAccount, account: Account) = apiResponse.body as Pair<BankAccount, Account>

                persistAccount(account)

                // If the returned account has a null or empty bank account list, the session is
                // cleared instead of caching linkedBankAccount, and getBankAccount then finds no
                // first entry and returns null.
                if (!account.bankAccounts.isNullOrEmpty()) {
                    setCurrentBankAccount(linkedBankAccount)
                } else {
                    clearSession()
                }

                return Result2.Success(Pair(linkedBankAccount, account))
            }

            is Result2.Failure -> {
                return Result2.Failure(apiResponse.error)
            }
        }
    }

    override suspend fun removeBankAccount(): Result2<Account> {
        // Removal acts only on the current bank account, which may be fetched and cached first by
        // getBankAccount.
        val bankAccount = getBankAccount() ?: return Result2.Failure(NoBankAccountException)

        when (val apiResponse = bankAccountApi.removeBankAccount(bankAccount)) {
            is Result2.Success -> {
                // A Success with a null body is returned as is, which skips persistence and leaves
                // the cached bank account in place.
                val account = apiResponse.body as Account? ?: return apiResponse
                persistAccount(account)
                // The session is cleared after persisting so the next getBankAccount
                // reloads from the updated account rather than returning the removed one.
                clearSession()

                return apiResponse
            }

            else -> {
                return apiResponse
            }
        }
    }

    // endregion

    // region - AutoPay ...

    override suspend fun enrollInAutoPay(): Result2<BankAccount> {
        // getBankAccount may itself call the API to load and cache the bank account before the
        // enroll request.
        val currentBankAccount = getBankAccount() ?: return Result2.Failure(NoBankAccountException)
        when (val enrollResponse = bankAccountApi.enrollInAutoPay(currentBankAccount)) {
            is Result2.Success -> {
                val pair = enrollResponse.body as Pair<BankAccount, Account>
                val linkedBankAccount = pair.first
                val linkedAccount = pair.second

                // As in createBankAccount, the returned bank account replaces the cached one and
                // the returned account is persisted.
                setCurrentBankAccount(linkedBankAccount)
                persistAccount(linkedAccount)

                return Result2.Success(linkedBankAccount)
            }

            is Result2.Failure -> {
                return Result2.Failure(enrollResponse.error)
            }
        }
    }

    override suspend fun unenrollInAutoPay(): Result2<BankAccount> {
        val currentBankAccount = getBankAccount() ?: return Result2.Failure(NoBankAccountException)

        when (val apiResponse = bankAccountApi.unenrollInAutoPay(currentBankAccount)) {
            is Result2.Success -> {
                val pair = apiResponse.body as Pair<BankAccount, Account>
                val linkedBankAccount = pair.first
                val linkedAccount = pair.second

                // Unlike enrollment, the returned bank account is not cached, so the next
                // getBankAccount loads it again from the persisted account.
                clearSession()
                persistAccount(linkedAccount)

                return Result2.Success(linkedBankAccount)
            }

            is Result2.Failure -> {
                return Result2.Failure(apiResponse.error)
            }
        }
    }

    // endregion
}
