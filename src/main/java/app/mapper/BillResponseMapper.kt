/*
 * Copies a Bill model's six fields, covering id, account, amounts and dates, into a
 * BillResponse.Bill under the same names, with no value converted.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BillResponse
import org.seldenia.customerapp.model.Bill

class BillResponseMapper : Mapper<Any, Any> {

    /**
     * Any input other than a Bill makes this cast throw ClassCastException.
     */
    override fun map(from: Any): Any {
        from as Bill
        return toResponse(from)
    }

    fun toResponse(from: Bill): BillResponse.Bill {
        val account = from.account
        val billAmount = from.billAmount
        val billDate = from.billDate
        val dueAmount = from.dueAmount
        val dueDate = from.dueDate
        val id = from.id

        return BillResponse.Bill(
            account = account,
            billAmount = billAmount,
            billDate = billDate,
            dueAmount = dueAmount,
            dueDate = dueDate,
            id = id
        )
    }
}
