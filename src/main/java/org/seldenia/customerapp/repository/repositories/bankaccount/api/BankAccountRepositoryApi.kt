/*
 * Wraps the bank-account network service so that every call returns Result2 instead of
 * NetworkResult. Each method may first build a request body, with or without
 * BankAccountRepositoryApiMapper, then calls BankAccountService once. On success it maps the first
 * element of each response list into a domain model. Service-level errors pass through as Failure
 * unchanged, while transport failures are wrapped in a new Exception. The class keeps no mutable
 * state of its own, only its two injected collaborators.
 */
package org.seldenia.customerapp.repository.repositories.bankaccount.api

import app.account.session.Result as Result2
import app.api.service.BankAccountService
import app.model.Bank
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.BankAccountBody
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.BankAccountResponse
import org.seldenia.customerapp.api.model.response.BankResponse
import org.seldenia.customerapp.api.model.response.ModifyBankAccountResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount

class BankAccountRepositoryApi(
    private val bankAccountApi: BankAccountService,
    private val apiMapper: BankAccountRepositoryApiMapper,
) {

    /**
     * The response carries a list, and only its first entry is mapped. If the list is empty,
     * first() throws NoSuchElementException. Nothing here catches it, so it escapes this suspend
     * call instead of becoming a Failure.
     */
    suspend fun getBankAccount(id: String): Result2<BankAccount> {
        return when (val result = bankAccountApi.getBankAccount(id)) {
            is NetworkResult.Success -> {
                Result2.Success(apiMapper.toBankAccount(result.body.bankAccount.first()))
            }
            is NetworkResult.Error -> {
                // The service's own error object is handed on as it is, without wrapping.
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                // Exception(result.throwable) keeps the original throwable as its cause, so this
                // branch always hands Failure an Exception whatever was thrown.
                Result2.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * Looks the bank up by id through getBank and maps only the first returned bank. A Success
     * therefore means the service returned at least one bank entry.
     */
    suspend fun verifyBankAccount(id: String): Result2<Bank> {
        return when (val result = bankAccountApi.getBank(id)) {
            is NetworkResult.Success -> {
                Result2.Success(apiMapper.toBank(result.body.bank.first()))
            }
            is NetworkResult.Error -> {
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(result.throwable))
            }
        }
    }

    suspend fun createBankAccount(
        account: String,
        bankAccountNumber: String,
        bankAccountType: String,
        holderName: String,
        routingNumber: String,
        selectPay: Boolean
    ): Result2<Pair<BankAccount, Account>> {
        // The arguments are copied field for field into the nested request type, which is then
        // wrapped in a BankAccountBody at the service call.
        val bankAccountBody = BankAccountBody.BankAccount(
            account = account,
            bankAccountNumber = bankAccountNumber,
            bankAccountType = bankAccountType,
            holderName = holderName,
            routingNumber = routingNumber,
            selectPay = selectPay
        )

        return when (
            val result = bankAccountApi.createBankAccount(bankAccountBody = BankAccountBody(bankAccount = bankAccountBody))
        ) {
            is NetworkResult.Success -> {
                // A successful create returns both the new bank account and the customer account
                // from the same response. Both lists must be non-empty, or first() throws.
                Result2.Success(
                    Pair(
                        apiMapper.toBankAccount(result.body.bankAccount.first()),
                        apiMapper.toAccount(result.body.account.first())
                    )
                )
            }
            is NetworkResult.Error -> Result2.Failure(result.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }
    }

    suspend fun enrollInAutoPay(account: BankAccount): Result2<Pair<BankAccount, Account>> {
        // copy changes only selectPay, and every other field of the given account is sent as it
        // stands. The request targets account.id.
        val autopayAccount = account.copy(selectPay = false)
        val bankAccountBody = BankAccountBody(bankAccount = apiMapper.toBankAccountBody(autopayAccount))
        return when (val result = bankAccountApi.updateBankAccount(bankAccountId = account.id, bankAccountBody = bankAccountBody)) {
            is NetworkResult.Success -> {
                Result2.Success(
                    Pair(
                        apiMapper.toBankAccount(result.body.bankAccount.first()),
                        apiMapper.toAccount(result.body.account.first())
                    )
                )
            }
            is NetworkResult.Error -> {
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * A delete response is mapped only to the customer account, again from the first list entry.
     */
    suspend fun removeBankAccount(account: BankAccount): Result2<Account> {
        return when (val result = bankAccountApi.deleteBankAccount(bankAccountId = account.id)) {
            is NetworkResult.Success -> {
                Result2.Success(apiMapper.toAccount(result.body.account.first()))
            }
            is NetworkResult.Error -> {
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(result.throwable))
            }
        }
    }

    suspend fun unenrollInAutoPay(account: BankAccount): Result2<Pair<BankAccount, Account>> {
        // Follows the same steps as enrollInAutoPay but sets selectPay to the opposite value
        // before sending.
        val autopayAccount = account.copy(selectPay = true)
        val bankAccountBody = BankAccountBody(bankAccount = apiMapper.toBankAccountBody(autopayAccount))
        return when (val result = bankAccountApi.updateBankAccount(bankAccountId = account.id, bankAccountBody = bankAccountBody)) {
            is NetworkResult.Success -> {
                Result2.Success(Pair(apiMapper.toBankAccount(result.body.bankAccount.first()), apiMapper.toAccount(result.body.account.first())))
            }
            is NetworkResult.Error -> {
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * The target is chosen by the id parameter, not by account.id, so the two can differ. The
     * whole account is mapped into the body, so all of its current fields are sent.
     */
    suspend fun updateBankAccount(id: String, account: BankAccount): Result2<Pair<BankAccount, Account>> {
        val body = BankAccountBody(bankAccount = apiMapper.toBankAccountBody(account))
        return when (val result = bankAccountApi.updateBankAccount(bankAccountId = id, bankAccountBody = body)) {
            is NetworkResult.Success -> {
                Result2.Success(
                    Pair(
                        apiMapper.toBankAccount(result.body.bankAccount.first()),
                        apiMapper.toAccount(result.body.account.first())
                    )
                )
            }
            is NetworkResult.Error -> {
                Result2.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(result.throwable))
            }
        }
    }
}
