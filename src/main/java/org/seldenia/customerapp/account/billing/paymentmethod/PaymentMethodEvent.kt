/*
 * Defines the outcomes a payment-method screen can report: bank or card removal, a saved bank
 * account, a blocking pending payment, or a failure carrying a message.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import org.seldenia.customerapp.account.model.RemainingBalance
import org.seldenia.customerapp.model.BankAccount

sealed class PaymentMethodEvent {

    abstract class Failure : PaymentMethodEvent() {
        abstract val message: String
    }

    object BankAccountRemoved : PaymentMethodEvent()

    /**
     * removePaymentMethod marks whether the pending payment came up during a removal attempt.
     */
    data class HasPendingPayment(
        val remainingBalance: RemainingBalance,
        val removePaymentMethod: Boolean,
    ) : PaymentMethodEvent()

    object CardRemoved : PaymentMethodEvent()

    data class SaveSuccess(val updatedBankAccount: BankAccount) : PaymentMethodEvent()
}
