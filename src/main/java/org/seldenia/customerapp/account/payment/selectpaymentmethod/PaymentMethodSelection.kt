/*
 * Parcelable choice of payment source that is passed between screens. Each subclass fixes
 * isVelocityLimited, so callers can check the velocity limit without testing the subtype.
 */
package org.seldenia.customerapp.account.payment.selectpaymentmethod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The payment method chosen for a bill payment: the saved bank account or a saved card. Card
 * payments are subject to the velocity limit on the payment amount; bank payments are not.
 */
sealed class PaymentMethodSelection : Parcelable {

    /**
     * Always true for CardSelection and always false for BankSelection.
     */
    abstract val isVelocityLimited: Boolean

    @Parcelize
    data class BankSelection(
        val bankName: String,
        val accountNumber: String,
        val accountType: String
    ) : PaymentMethodSelection() {
        override val isVelocityLimited: Boolean get() = false
    }

    @Parcelize
    data class CardSelection(
        val token: String,
        val cardType: String,
        val cardLastFourDigits: String,
        val expirationDate: String
    ) : PaymentMethodSelection() {
        override val isVelocityLimited: Boolean get() = true
    }
}
