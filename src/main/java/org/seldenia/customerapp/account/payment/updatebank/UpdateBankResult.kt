/*
 * Sealed result of a bank-account update: not found, a pending payment carrying the remaining
 * balance, success with the refreshed account, or a failure exposing a message.
 */
package org.seldenia.customerapp.account.payment.updatebank

import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.model.Account

sealed class UpdateBankResult {

    object NotFound : UpdateBankResult()

    data class HasPendingPayment(
        val balance: RemainingBalance
    ) : UpdateBankResult()

    data class Success(val updatedAccount: Account) : UpdateBankResult()

    sealed class UpdateBankFailure : UpdateBankResult() {
        abstract val message: String
    }
}
