/*
 * Payment request body wrapping one payment with required method id, account number and amount,
 * plus an optional reference number and donation amount.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentWithPaymentMethodBody(
	val payment: Payment
) {
    @JsonClass(generateAdapter = true)
    data class Payment(
    val paymentMethodId: String,
    val accountNumber: String,
    val paymentAmount: Double,
    val referenceNumber:String?,
    val donationAmount:Double?
	)
}
