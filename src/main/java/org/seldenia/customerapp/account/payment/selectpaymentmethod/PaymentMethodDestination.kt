/*
 * Four singleton objects form a closed set, so a when over a destination can cover every case
 * without an else branch.
 */
package org.seldenia.customerapp.account.payment.selectpaymentmethod

sealed class PaymentMethodDestination {

    object BankRemoved : PaymentMethodDestination()
    object RemoveBankAccountError : PaymentMethodDestination()
    object CardRemoved : PaymentMethodDestination()
    object RemoveCardError : PaymentMethodDestination()

}
