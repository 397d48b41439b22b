package mapper

import app.entity.BillEntity
import org.seldenia.customerapp.model.Bill
import mapping.Mapper

class BillMapper : Mapper {

    override fun map(from: Any): Any {
        return (from as BillEntity).toBill()
    }

    /**
     * The entity's account field becomes accountId; the amounts and dates are copied without
     * change.
     */
    fun BillEntity.toBill(): Bill {
        return Bill(
            id = id,
            dueAmount = dueAmount,
            billAmount = billAmount,
            dueDate = dueDate,
            billDate = billDate,
            accountId = account
        )
    }
}
