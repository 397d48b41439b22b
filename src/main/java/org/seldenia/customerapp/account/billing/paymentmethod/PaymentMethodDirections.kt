/*
 * Builds the NavDirections values used to leave the payment-method screen. Companion factories
 * return either an ActionOnlyNavDirections that carries only an action id, or a private class that
 * also packs its constructor argument into a Bundle. Whatever consumes a NavDirections reads
 * actionId and arguments, and each private class builds a fresh Bundle every time arguments is
 * read. Equality, hashing and toString depend only on the carried argument, so two directions of
 * the same class with equal arguments compare equal.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import java.io.Serializable

abstract class PaymentMethodDirections {
    companion object {
        /**
         * Actions with no arguments use ActionOnlyNavDirections, whose arguments are an empty
         * Bundle.
         */
        fun goToAddPaymentSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_add_payment_selection)

        /**
         * A null token is still written under "token" as a null value, so the key is present
         * rather than omitted.
         */
        fun goToCreditCardIframe(
            token: String?,
        ): NavDirections = GoToCreditCardIframe(token = token)

        /**
         * edit has no default here, unlike PaymentMethodNavigation.goToBankAccountForm, which
         * defaults it to false.
         */
        fun goToBankAccountForm(
            edit: Boolean,
        ): NavDirections = GoToBankAccountForm(edit = edit)

        fun goToManageAutopayEnrollment(): NavDirections =
            ActionOnlyNavDirections(R.id.manage_autopay_enrollment)

        fun goToPayInPerson(): NavDirections =
            ActionOnlyNavDirections(R.id.pay_in_person)

        fun goToPayByMail(): NavDirections =
            ActionOnlyNavDirections(R.id.pay_by_mail)

        fun goToPayByPhone(): NavDirections =
            ActionOnlyNavDirections(R.id.pay_by_phone)

        /**
         * How pendingPaymentInfo is stored in the Bundle is decided only when
         * GoToPendingPayment.arguments is read.
         */
        fun goToPendingPayment(
            pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo,
        ): NavDirections = GoToPendingPayment(pendingPaymentInfo = pendingPaymentInfo)
    }

    private class GoToCreditCardIframe(
        private val token: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_credit_card_iframe
        /**
         * A new Bundle is made on each access, so changes to one returned Bundle do not show up in
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("token", this.token)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToCreditCardIframe) return false
            if (token != other.token) return false
            return true
        }

        /**
         * A null token hashes to 0, which keeps hashing consistent with equals, where two null
         * tokens count as equal.
         */
        override fun hashCode(): Int = token?.hashCode() ?: 0

        override fun toString(): String = "GoToCreditCardIframe(token=$token)"
    }

    private class GoToBankAccountForm(
        private val edit: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_bank_account_form
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("edit", this.edit)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToBankAccountForm) return false
            return edit == other.edit
        }

        override fun hashCode(): Int = edit.hashCode()

        override fun toString(): String = "GoToBankAccountForm(edit=$edit)"
    }

    private class GoToPendingPayment(
        private val pendingPaymentInfo: UpdateBankAccountPendingPaymentInfo,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_pending_payment
        override val arguments: Bundle
            get() {
                // The storage choice depends on the declared class
                // UpdateBankAccountPendingPaymentInfo, not on the runtime class of the held value.
                val result = Bundle()
                // The argument is stored as Parcelable if possible, else as Serializable
                if (Parcelable::class.java.isAssignableFrom(
                        UpdateBankAccountPendingPaymentInfo::class.java
                    )
                ) {
                    // Parcelable is tested first, so a type implementing both interfaces is stored
                    // as Parcelable.
                    result.putParcelable("pendingPaymentInfo",
                            this.pendingPaymentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        UpdateBankAccountPendingPaymentInfo::class.java
                    )
                ) {
                    result.putSerializable("pendingPaymentInfo",
                            this.pendingPaymentInfo as Serializable)
                } else {
                    // If the class implements neither interface, every read of arguments throws;
                    // building the directions object itself still succeeds.
                    throw UnsupportedOperationException(UpdateBankAccountPendingPaymentInfo::class.java.name
                              +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToPendingPayment) return false
            if (pendingPaymentInfo != other.pendingPaymentInfo) return false
            return true
        }

        /**
         * Delegates to pendingPaymentInfo so that directions that are equal under equals also hash
         * alike.
         */
        override fun hashCode(): Int = pendingPaymentInfo.hashCode()

        override fun toString(): String = "GoToPendingPayment(pendingPaymentInfo=$pendingPaymentInfo)"
    }
}
