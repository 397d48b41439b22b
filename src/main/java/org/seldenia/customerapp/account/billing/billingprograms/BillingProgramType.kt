/*
 * Names the three groups that programs are sorted into, one per toggle button.
 */
package org.seldenia.customerapp.account.billing.billingprograms

enum class BillingProgramType {
    Billing,
    Giving,
    Payment
}
