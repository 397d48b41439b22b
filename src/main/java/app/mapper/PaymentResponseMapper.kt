/*
 * Turns a Payment model into PaymentResponse.Payment. It copies most fields, parses the status
 * code through PaymentStatus.fromCode, and passes each characteristic through the injected
 * characteristicMapper, whose results must be CharacteristicResponse or the cast throws.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.PaymentResponse
import org.seldenia.customerapp.api.model.response.PaymentStatus
import org.seldenia.customerapp.model.Payment

class PaymentResponseMapper(
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        from as Payment
        return toResponse(from)
    }

    fun toResponse(from: Payment): PaymentResponse.Payment {
        val account = from.account
        val amount = from.amount
        val canceled = from.canceled
        val status = from.status
        val statusCode = PaymentStatus.fromCode(from.statusCode)
        val date = from.date
        val displayName = from.displayName
        val id = from.id
        val characteristics = from.characteristics.map {
            characteristicMapper.map(it) as CharacteristicResponse
        }
        val source = from.source

        // The unnamed null fills the constructor's eighth parameter. Kotlin accepts it only
        // because it stands in its own position, so reordering the named arguments around it stops
        // the call from compiling.
        return PaymentResponse.Payment(
            account = account,
            amount = amount,
            canceled = canceled,
            characteristics = characteristics,
            date = date,
            displayName = displayName,
            id = id,
            null,
            source = source,
            status = status,
            statusCode = statusCode
        )
    }
}
