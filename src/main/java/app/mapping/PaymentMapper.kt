/*
 * Converts a payment from a response into the app's Payment model, handing each nested
 * characteristic to the injected characteristic mapper.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.PaymentResponse
import org.seldenia.customerapp.api.model.response.PaymentStatus
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Payment

class PaymentMapper(private val characteristicMapper: Mapper<CharacteristicResponse, Characteristic>): Mapper<PaymentResponse.Payment, Payment> {

    override fun map(from: PaymentResponse.Payment): Payment {
        return from.toPayment()
    }

    private fun PaymentResponse.Payment.toPayment(): Payment {
        // statusCode takes the code of the response status, or the code of PaymentStatus.unknown
        // when no status is present. A null characteristics list becomes an empty list, and other
        // gaps become empty strings, NaN or false.
        return Payment(
            id = this.id ?: "",
            status = this.status ?: "",
            amount = this.amount ?: Double.NaN,
            date = this.date, // nullable
            source = this.source ?: "",
            statusCode = this.statusCode?.code ?: PaymentStatus.unknown.code,
            characteristics = this.characteristics?.map { characteristicMapper.map(it) } ?: emptyList(),
            account = this.account ?: "",
            canceled = this.canceled ?: false,
            displayName = this.displayName ?: ""
        )
    }

}
