/*
 * Converts a Payment into a PaymentEntity, copying its status, amount, date, source, account and
 * cancel state and mapping each characteristic.
 */
package app.di.factories

import app.entity.PaymentEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Payment

/**
 * Takes the concrete CharacteristicMapper rather than the Mapper interface, so it can call the
 * typed mapCharacteristic and needs no cast on each result.
 */
class PaymentMapper(private val characteristicMapper: CharacteristicMapper) : Mapper<Any, PaymentEntity> {
    override fun map(from: Any): PaymentEntity {
        return mapPayment(from as Payment)
    }

    fun mapPayment(from: Payment): PaymentEntity =
        PaymentEntity(
            id = from.id,
            status = from.status,
            amount = from.amount,
            date = from.date,
            source = from.source,
            statusCode = from.statusCode,
            characteristics = from.characteristics.map {
                characteristicMapper.mapCharacteristic(it)
            },
            account = from.account,
            canceled = from.canceled,
            displayName = from.displayName
        )

}
