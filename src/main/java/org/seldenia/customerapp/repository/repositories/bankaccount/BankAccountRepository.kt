/*
 * Declares the bank-account operations. Every change returns a Result, while the current account
 * lookup returns a bare nullable value with no failure case.
 */
package org.seldenia.customerapp.repository.repositories.bankaccount

import app.account.session.Result
import app.model.Bank
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount

/**
 * The current bank account and its changes: create, update, remove and the autopay enrollment.
 */
interface BankAccountRepository {
    suspend fun getBankAccount(): BankAccount?

    suspend fun validateRoutingNumber(routingNumber: String): Result<Bank>

    suspend fun createBankAccount(
        bankAccountNumber: String,
        bankAccountType: String,
        routingNumber: String,
        selectPay: Boolean,
    ): Result<BankAccount>

    /**
     * A success carries the updated BankAccount together with an Account.
     */
    suspend fun updateBankAccount(bankAccountId: String, bankAccount: BankAccount): Result<Pair<BankAccount, Account>>

    /**
     * Removal reports an Account rather than a bank account.
     */
    suspend fun removeBankAccount(): Result<Account>

    suspend fun enrollInAutoPay(): Result<BankAccount>

    suspend fun unenrollInAutoPay(): Result<BankAccount>
}
