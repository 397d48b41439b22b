/*
 * Sealed result of changing or removing the bank account while a payment is pending: the two
 * successes carry the resulting Account, and save, remove and validation failures are separate
 * cases, so a `when` over it must cover each one.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount

import org.seldenia.customerapp.model.Account

/**
 * Outcome of updating or removing the bank account while a payment is pending.
 */
sealed class UpdateBankAccountStatus {

    data class Updated(val account: Account) : UpdateBankAccountStatus()

    data class Removed(val account: Account) : UpdateBankAccountStatus()

    object SaveError : UpdateBankAccountStatus()

    object RemoveError : UpdateBankAccountStatus()

    data class ValidationError(val message: String?) : UpdateBankAccountStatus()
}
