/*
 * Models the result of a paperless unenroll request. Success carries the updated account that the
 * manage fragment hands to the billing programs screen, and failure is a single object with no
 * data.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.manage

import org.seldenia.customerapp.model.Account

sealed class UnenrollState {
    class UnenrollSuccess(updatedAccount: Account) : UnenrollState() {
        val account: Account = updatedAccount
        /**
         * Two successes are equal when their accounts are equal, which keeps equality consistent
         * with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnenrollSuccess) return false
            if (account != other.account) return false
            return true
        }

        override fun hashCode(): Int {
            return account.hashCode()
        }

        override fun toString(): String {
            return "UnenrollSuccess(updatedAccount=$account)"
        }
    }

    object UnenrollFailure : UnenrollState()
}
