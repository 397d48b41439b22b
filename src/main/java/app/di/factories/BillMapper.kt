/*
 * Copies a Bill's id, amounts, dates and account into a BillEntity field for field; map casts its
 * untyped argument to Bill, so any other type throws ClassCastException.
 */
package app.di.factories

import app.entity.BillEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Bill

class BillMapper() :
    Mapper<Any, BillEntity> {
    override fun map(from: Any): BillEntity {
        return mapBill(from as Bill)
    }

    fun mapBill(from: Bill): BillEntity =
        BillEntity(
            id = from.id,
            dueAmount = from.dueAmount,
            billAmount = from.billAmount,
            dueDate = from.dueDate,
            billDate = from.billDate,
            account = from.account
        )
}
