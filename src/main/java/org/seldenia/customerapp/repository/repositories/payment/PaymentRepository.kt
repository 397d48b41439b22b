/*
 * Fetches, makes, looks up pending and cancels payments.
 */
package org.seldenia.customerapp.repository.repositories.payment

import app.account.session.Result
import org.seldenia.customerapp.model.Payment

interface PaymentRepository {
	suspend fun fetchMultiplePayments(ids: List<String>): Result<List<Payment>>

	/**
	 * The timestamp default is evaluated on each call, so an omitted timestamp is the moment
	 * makePayment is called.
	 */
	suspend fun makePayment(
		amount: Double,
		source: String,
		displayName: String,
		characteristics: String,
		timestamp: Long = System.currentTimeMillis(),
		fee: Double? = null
	): Result<Unit>

	suspend fun getPendingPayment(): Payment?

	suspend fun cancelPayment(payment: Payment): Result<Payment>
}
