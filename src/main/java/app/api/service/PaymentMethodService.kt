/*
 * Declares the payment-processor calls: listing a person's saved payment methods, getting an
 * iframe URL, deleting a method by its token and paying with a stored method. Delete and pay
 * return no payload, only the outcome.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.IframeUrlBody
import org.seldenia.customerapp.api.model.body.PaymentWithPaymentMethodBody
import org.seldenia.customerapp.api.model.response.IframeUrlResponse
import org.seldenia.customerapp.api.model.response.paymentmethods.PaymentMethodsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentMethodService {

    @GET("api/paymentprocessor/v1/payment-methods")
    suspend fun getPaymentMethods(@Query("personId") personId: String): NetworkResult<PaymentMethodsResponse>

    @POST("api/paymentprocessor/v1/iframe-urls")
    suspend fun createIframeUrl(@Body iframeUrlBody: IframeUrlBody): NetworkResult<IframeUrlResponse>

    @DELETE("api/paymentprocessor/v1/payment-methods/{paymentMethodToken}")
    suspend fun deletePaymentMethod(@Path("paymentMethodToken") paymentMethodToken: String): NetworkResult<Unit>

    @POST("api/paymentprocessor/v1/payments")
    suspend fun createPaymentWithPaymentMethod(@Body paymentWithPaymentMethodBody: PaymentWithPaymentMethodBody): NetworkResult<Unit>
}
