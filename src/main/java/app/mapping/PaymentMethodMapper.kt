/*
 * Converts a saved payment method from a response into the app's PaymentMethod model, copying its
 * card holder, number, type, expiry, token and status.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.paymentmethods.PaymentMethodsResponse
import org.seldenia.customerapp.model.PaymentMethod

class PaymentMethodMapper : Mapper<PaymentMethodsResponse.PaymentMethod, PaymentMethod> {

    override fun map(from: PaymentMethodsResponse.PaymentMethod): PaymentMethod {
        return from.toPaymentMethod()
    }

    private fun PaymentMethodsResponse.PaymentMethod.toPaymentMethod(): PaymentMethod {
        // Every field is copied as it is, with no defaults, so the model gets exactly what the
        // response held, null or not.
        return PaymentMethod(
            id = this.id,
            status = this.status,
            token = this.token,
            cardHolderName = this.cardHolderName,
            cardNumber = this.cardNumber,
            cardType = this.cardType,
            cardExpirationMonth = this.cardExpirationMonth,
            cardExpirationYear = this.cardExpirationYear
        )
    }
}
