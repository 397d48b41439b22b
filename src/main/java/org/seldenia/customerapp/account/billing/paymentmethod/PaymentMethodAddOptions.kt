/*
 * The choices on the add-payment-method screen; NONE_SELECTED means no radio button is picked yet.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

enum class PaymentMethodAddOptions {
    NEW_ACCOUNT,
    NEW_CARD,
    NONE_SELECTED
}
