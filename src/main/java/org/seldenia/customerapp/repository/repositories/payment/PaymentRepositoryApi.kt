/*
 * Calls the payment service and converts each NetworkResult into the app's Result in the same
 * three-way pattern. Success maps the response body. Error passes its error through. Failure wraps
 * its throwable in a new Exception. Payments are mapped with PaymentMapper. Cancellation derives
 * its returned Payment locally from the input rather than from the response.
 */
package org.seldenia.customerapp.repository.repositories.payment

import app.api.service.PaymentService
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CreatePaymentBody
import org.seldenia.customerapp.model.Payment
import app.mapping.PaymentMapper
import app.account.session.Result

class PaymentRepositoryApi(
    private val paymentApi: PaymentService,
    private val paymentApiMappers: PaymentMapper
) {
    suspend fun cancelPayment(payment: Payment): Result<Payment> {
        // On success the delete response body is ignored. The caller's Payment is transformed with
        // cancel(), so the result reflects only the local object.
        return when (val response = paymentApi.deletePayment(payment.id)) {
            is NetworkResult.Success -> Result.Success(payment.cancel())
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    suspend fun createPayment(
        account: String,
        amount: Double,
        bankAccountNumber: String,
        bankRoutingNumber: String,
        tenderType: String,
        date: Long,
        donationAmount: Double?
    ): Result<Unit> {
        // The flat arguments are wrapped in a nested Payment inside CreatePaymentBody. A null
        // donationAmount is passed through unchanged.
        val body = CreatePaymentBody(
            CreatePaymentBody.Payment(
                account = account,
                amount = amount,
                bankAccountNumber = bankAccountNumber,
                bankRoutingNumber = bankRoutingNumber,
                date = date,
                donationAmount = donationAmount,
                tenderType = tenderType
            )
        )
        // Only the outcome is kept. The created payment is not read back, so callers needing its
        // data must fetch it separately.
        return when (val response = paymentApi.createPayment(body)) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    suspend fun getMultiplePayments(paymentIds: List<String>): Result<List<Payment>> {
        // The mapped list keeps the order and size of response.body.payment. Ids with no returned
        // payment produce no entry rather than a failure.
        return when (val response = paymentApi.getPayments(paymentIds)) {
            is NetworkResult.Success -> Result.Success(
                response.body.payment.map {
                    paymentApiMappers.map(
                        from = it
                    )
                }
            )

            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }

    suspend fun getPayment(id: String): Result<Payment> {
        return when (val response = paymentApi.getPayment(id)) {
            is NetworkResult.Success -> response.body.payment.firstOrNull()?.let {
                Result.Success(
                    paymentApiMappers.map(
                        from = it
                    )
                )
            } ?: Result.Failure(Exception("Empty payment response"))

            is NetworkResult.Error -> Result.Failure(response.error)
            is NetworkResult.Failure -> Result.Failure(Exception(response.throwable))
        }
    }
}
