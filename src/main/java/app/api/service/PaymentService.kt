/*
 * Declares reads of payments in a batch or by id, creation through an action endpoint and deletion
 * by id, all under api/cis/v1/payments.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CreatePaymentBody
import org.seldenia.customerapp.api.model.response.PaymentResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    companion object {
        private const val PAYMENT_ID = "paymentId"
        private const val PAYMENT_IDS = "ids"
    }

    /**
     * Each list element becomes its own ids parameter. The single read returns the same
     * PaymentResponse type as the batch read.
     */
    @GET("api/cis/v1/payments")
    suspend fun getPayments(@Query(PAYMENT_IDS) paymentIds: List<String>): NetworkResult<PaymentResponse>

    @GET("api/cis/v1/payments/{$PAYMENT_ID}")
    suspend fun getPayment(@Path(PAYMENT_ID) paymentId: String): NetworkResult<PaymentResponse>

    /**
     * Create returns no payload, so this call does not give back the new payment's id.
     */
    @POST("api/cis/v1/payments/actions/create")
    suspend fun createPayment(@Body paymentBody: CreatePaymentBody): NetworkResult<Unit>

    @DELETE("api/cis/v1/payments/{$PAYMENT_ID}")
    suspend fun deletePayment(@Path(PAYMENT_ID) paymentId: String): NetworkResult<Unit>
}
