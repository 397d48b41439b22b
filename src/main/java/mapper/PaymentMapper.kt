package mapper

import app.entity.PaymentEntity
import org.seldenia.customerapp.model.Payment
import mapping.Mapper

class PaymentMapper(private val characteristicMapper: Mapper) : Mapper {

    override fun map(from: Any): Any {
        return (from as PaymentEntity).toPayment()
    }

    /**
     * Characteristics go through the injected mapper, and the local shadows the entity property;
     * the remaining payment fields, including isCanceled, copy straight across.
     */
    fun PaymentEntity.toPayment(): Payment {
        val characteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }
        return Payment(
            id = id,
            status = status,
            amount = amount,
            date = date,
            source = source,
            statusCode = statusCode,
            characteristics = characteristics,
            account = account,
            isCanceled = isCanceled,
            displayName = displayName
        )
    }
}
