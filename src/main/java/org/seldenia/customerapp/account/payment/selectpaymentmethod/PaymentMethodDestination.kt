package org.seldenia.customerapp.account.payment.selectpaymentmethod

/**
 * Closed set of payment method targets; a when over it must cover all four objects or use else.
 */
sealed class PaymentMethodDestination {

    object PaymentMethodOptionA : PaymentMethodDestination()
    object PaymentMethodOptionB : PaymentMethodDestination()
    object PaymentMethodOptionC : PaymentMethodDestination()
    object PaymentMethodOptionD : PaymentMethodDestination()

}
