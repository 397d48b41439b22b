/*
 * Builds navigation actions for the select-payment-method screen: the companion's three factories
 * each return a NavDirections that pairs a destination action id with an argument Bundle. The
 * action classes are private, so callers only see NavDirections and cannot build one any other
 * way. A new Bundle is built each time arguments is read. Equality and hash code follow the single
 * argument, so two actions with the same argument compare equal.
 */
package org.seldenia.customerapp.account.payment.selectpaymentmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo

/**
 * The private constructor leaves the companion factories as the only way to get an action.
 */
class SelectPaymentMethodDirections private constructor() {
    companion object {
        public fun goToPendingPayment(pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo): NavDirections =
                GoToPendingPayment(pendingPaymentInfo)

        /**
         * Without an argument, edit is false, so the Bundle carries edit=false.
         */
        public fun paymentMethodEntry(edit: Boolean = false): NavDirections = PaymentMethodEntry(edit)

        /**
         * A null token is passed through and stored as null under the token key.
         */
        public fun goToPayBillCreditCardIframe(token: String?): NavDirections =
                GoToPayBillCreditCardIframe(token)
    }

    private class GoToPendingPayment(
        private val pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo,
    ) : NavDirections {
        public override val actionId: Int = R.id.go_to_pending_payment

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // This type check runs each time arguments is read. Parcelable is tried before
                // Serializable, and a type that is neither throws UnsupportedOperationException at
                // that read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    result.putParcelable("pendingPaymentInfo", this.pendingPaymentInfo as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpdateBankAccountPendingPaymentInfo::class.java)) {
                    result.putSerializable("pendingPaymentInfo", this.pendingPaymentInfo as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * The other object counts as equal when it is the same class and holds an equal
         * pendingPaymentInfo, which matches the hash code below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as GoToPendingPayment

            if (pendingPaymentInfo != other.pendingPaymentInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pendingPaymentInfo.hashCode()
            return result
        }

        override fun toString(): String = "GoToPendingPayment(pendingPaymentInfo=$pendingPaymentInfo)"
    }

    private class PaymentMethodEntry(
        private val edit: Boolean,
    ) : NavDirections {
        public override val actionId: Int = R.id.payment_method_entry

        public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("edit", this.edit)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as PaymentMethodEntry

            if (edit != other.edit) return false

            return true
        }

        override fun hashCode(): Int {
            var result = edit.hashCode()
            return result
        }

        override fun toString(): String = "PaymentMethodEntry(edit=$edit)"
    }

    private class GoToPayBillCreditCardIframe(
        private val token: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.go_to_pay_bill_credit_card_iframe

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("token", this.token)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class check rejects any subclass, which keeps equality symmetric.
            if (other == null || this::class != other::class) return false

            other as GoToPayBillCreditCardIframe

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            // A null token hashes to 0, consistent with equals treating two null tokens as equal.
            var result = token?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "GoToPayBillCreditCardIframe(token=$token)"
    }
}
