/*
 * Result of a payment cancellation: the updated payment on success, otherwise Failure.
 */
package org.seldenia.customerapp.account.billing.soltetec.payment

import org.seldenia.customerapp.model.Payment

sealed class PaymentUpdate {
    data class Success(val updatedPayment: Payment) : PaymentUpdate()
    object Failure : PaymentUpdate()
}
