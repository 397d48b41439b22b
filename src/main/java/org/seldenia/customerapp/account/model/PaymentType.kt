/*
 * Pairs each account kind with a display string resource and a type string. findByType scans the
 * values for an exact, case-sensitive match and returns null when none matches.
 */
package org.seldenia.customerapp.account.model

import org.seldenia.customerapp.R

enum class PaymentType(val displayName: Int, val type: String) {
    Checking(R.string.checking, "Checking"),
    Savings(R.string.savings, "Savings");

    companion object {
        fun findByType(type: String): PaymentType? {
            for (paymentType in PaymentType.values()) {
                if (paymentType.type == type) {
                    return paymentType
                }
            }
            return null
        }
    }
}
