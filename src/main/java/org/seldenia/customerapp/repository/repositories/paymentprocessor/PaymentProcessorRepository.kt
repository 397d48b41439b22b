/*
 * Works with the payment processor: an iframe URL, payments made with a payment method, and the
 * saved payment methods of an owner.
 */
package org.seldenia.customerapp.repository.repositories.paymentprocessor

import app.account.session.Result
import org.seldenia.customerapp.model.IframeUrl
import org.seldenia.customerapp.model.PaymentMethod
import org.seldenia.customerapp.model.PaymentWithPaymentMethod

interface PaymentProcessorRepository {
    /**
     * Returns the iframe URL for a payment method category, an owner, a token and a language.
     */
    suspend fun createIframeUrl(pmCategory: String, ownerId: String, token: String, lang: String): Result<IframeUrl>

    suspend fun createPaymentWithPaymentMethod(
        paymentWithPaymentMethod: PaymentWithPaymentMethod,
        userOwnedEntityId: String
    ): Result<Unit>

    suspend fun deletePaymentMethod(paymentMethodId: String): Result<Unit>

    suspend fun getPaymentMethods(ownerEntityId: String): Result<List<PaymentMethod>>
}
