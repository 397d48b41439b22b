/*
 * Turns payment-method service calls into Result2 values for the rest of the app. Each method
 * builds a request from its arguments, awaits the suspending service call, and maps the three
 * NetworkResult cases the same way: Success becomes Result2.Success, sometimes after a mapper
 * converts the body, while Error and Failure become Result2.Failure. The class keeps no mutable
 * state, so calls can be made in any order.
 */
package org.seldenia.customerapp.repository.repositories.paymentprocessor

import app.account.session.Result as Result2
import app.api.service.PaymentMethodService
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.IframeUrlBody
import org.seldenia.customerapp.api.model.body.PaymentWithPaymentMethodBody
import org.seldenia.customerapp.model.IframeUrl
import org.seldenia.customerapp.model.PaymentMethod
import org.seldenia.customerapp.model.PaymentWithPaymentMethod
import app.mapper.IframeUrlMapper
import app.mapping.PaymentMethodMapper

/**
 * Only the three injected collaborators are held, and each method makes a single request.
 */
internal class PaymentProcessorRespositoryApi(
    private val paymentProcessorApi: PaymentMethodService,
    private val paymentProcessorApiMappers: PaymentMethodMapper,
    private val iframeUrlMapper: IframeUrlMapper
) : PaymentProcessorRepository {
    override suspend fun createIframeUrl(
        pmCategory: String,
        ownerId: String,
        token: String,
        lang: String
    ): Result2<IframeUrl> {
        // The four strings bind by position to the nested IframeUrl. Since all are String,
        // reordering them would still compile but send swapped values.
        val iframeUrlBody = IframeUrlBody(
            IframeUrlBody.IframeUrl(
                pmCategory,
                ownerId,
                token,
                lang
            )
        )

        // An Error's error is passed on unchanged. A Failure's throwable becomes the cause of a
        // new Exception, whose message is that cause's toString().
        return when (val result = paymentProcessorApi.createIframeUrl(iframeUrlBody)) {
            is NetworkResult.Success -> result.body.iframeUrl?.firstOrNull()?.let {
                Result2.Success(
                    iframeUrlMapper.toModel(
                        it
                    )
                )
            }
                ?: Result2.Failure(Exception("Empty iframe url response"))
            is NetworkResult.Error -> Result2.Failure(result.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }
    }

    override suspend fun createPaymentWithPaymentMethod(
        paymentWithPaymentMethod: PaymentWithPaymentMethod,
        userOwnedEntityId: String
    ): Result2<Unit> {
        // The reference number is always sent as null here. The owner comes from userOwnedEntityId,
        // not from the payment model.
        val paymentWithPaymentMethodBody = PaymentWithPaymentMethodBody(
            PaymentWithPaymentMethodBody.Payment(
                paymentMethodId = paymentWithPaymentMethod.paymentMethodId,
                accountNumber = userOwnedEntityId,
                paymentAmount = paymentWithPaymentMethod.paymentAmount,
                referenceNumber = null,
                donationAmount = paymentWithPaymentMethod.donationAmount,
            )
        )

        // Any Success body is ignored and reported as Unit.
        return when (val result =
            paymentProcessorApi.createPaymentWithPaymentMethod(paymentWithPaymentMethodBody)) {
            is NetworkResult.Success -> Result2.Success(Unit)
            is NetworkResult.Error -> Result2.Failure(result.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }
    }

    /**
     * The id goes to the service as the call's only argument, with no request body built.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String): Result2<Unit> =
        when (val result = paymentProcessorApi.deletePaymentMethod(paymentMethodId)) {
            is NetworkResult.Success -> Result2.Success(Unit)
            is NetworkResult.Error -> Result2.Failure(result.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }

    /**
     * An empty paymentMethods list gives Success with an empty list, not a Failure. Each entry is
     * mapped in order by the PaymentMethodMapper.
     */
    override suspend fun getPaymentMethods(ownerEntityId: String): Result2<List<PaymentMethod>> =
        when (val networkResult = paymentProcessorApi.getPaymentMethods(ownerEntityId)) {
            is NetworkResult.Success -> Result2.Success(
                networkResult.body.paymentMethod.map {
                    // An exception thrown by the mapper is not turned into a Failure. It
                    // propagates out of this suspend function.
                    paymentProcessorApiMappers.map(
                        it
                    )
                }
            )
            is NetworkResult.Error -> Result2.Failure(networkResult.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(networkResult.throwable))
        }
}
