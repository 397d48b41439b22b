/*
 * Names each individual billing, payment or giving program that the screen can list.
 */
package org.seldenia.customerapp.account.billing.billingprograms

enum class BillingProgram {
    AutoPay,
    OneTimePayment,
    LevelizedBilling,
    Paperless,
    RoundItUp,
    ProjectHelp,
    PrePay
}
