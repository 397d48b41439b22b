/*
 * Persists an Account locally; it offers a single write and no read.
 */
package org.seldenia.customerapp.repository.repositories.bankaccount

import org.seldenia.customerapp.model.Account

/**
 * Local copy of the account that a bank-account change returns.
 */
interface BankAccountLocalRepository {
    suspend fun storeAccount(account: Account)
}
