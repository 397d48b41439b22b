/*
 * Builds NavDirections for two payment-method actions: the credit-card iframe with a nullable
 * token, and the bank-account form with an edit flag. Companion factories return private classes
 * that write their single value into a fresh Bundle on each read of arguments, and that compare
 * and hash by that value alone.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.os.Bundle
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class PaymentMethodNavigation {

    companion object {

        fun goToCreditCardIframe(
            token: String?,
        ): NavDirections = GoToCreditCardIframe(token = token)

        /**
         * Calling with no argument yields edit = false, so goToBankAccountForm() and
         * goToBankAccountForm(false) produce equal directions.
         */
        fun goToBankAccountForm(
            edit: Boolean = false,
        ): NavDirections = GoToBankAccountForm(edit = edit)
    }

    private class GoToCreditCardIframe(
        private val token: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_credit_card_iframe
        /**
         * The token is written even when it is null, so "token" is always present in the Bundle.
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
         * Null hashes to 0, consistent with two null tokens being equal.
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

        /**
         * Because edit is a Boolean, only two hash values are possible.
         */
        override fun hashCode(): Int = edit.hashCode()

        override fun toString(): String = "GoToBankAccountForm(edit=$edit)"
    }
}
