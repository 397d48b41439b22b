package mapper

import app.entity.PaymentEntity
import org.seldenia.customerapp.model.Payment
import app.mapper.Mapper

class PaymentMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as PaymentEntity).toPayment()
    }

    /**
     * Characteristics go through the injected mapper, and the local shadows the entity property;
     * the remaining payment fields, including canceled, copy straight across.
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
            canceled = canceled,
            displayName = displayName
        )
    }
}
