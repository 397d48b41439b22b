/*
 * Offers three ways to filter the list: usage, payments, or both.
 */
package org.seldenia.customerapp.account.billing.soltetec

enum class UsageAndPaymentsFilter {
    All,
    Usage,
    Payments
}
