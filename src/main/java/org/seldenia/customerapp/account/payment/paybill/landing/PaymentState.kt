/*
 * Result of the landing flow: either nothing yet, or a success carrying its payment info.
 */
package org.seldenia.customerapp.account.payment.paybill.landing

import org.seldenia.customerapp.account.payment.paybill.PaymentSuccessInfo

sealed class PaymentState {
    object Empty : PaymentState()
    data class Success(val paymentInfo: PaymentSuccessInfo) : PaymentState()
}
