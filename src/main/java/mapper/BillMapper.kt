package mapper

import app.entity.BillEntity
import org.seldenia.customerapp.model.Bill
import app.mapper.Mapper

class BillMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as BillEntity).toBill()
    }

    /**
     * The account, the amounts and the dates are copied without change.
     */
    fun BillEntity.toBill(): Bill {
        return Bill(
            id = id,
            dueAmount = dueAmount,
            billAmount = billAmount,
            dueDate = dueDate,
            billDate = billDate,
            account = account
        )
    }
}
