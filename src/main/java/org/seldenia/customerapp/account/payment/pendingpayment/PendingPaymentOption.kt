/*
 * The three choices offered for a pending payment: current account, new account, or cancel.
 */
package org.seldenia.customerapp.account.payment.pendingpayment

enum class PendingPaymentOption {
    CurrentBankAccount,
    NewBankAccount,
    Cancel;
}
