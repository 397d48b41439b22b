/*
 * Turns a bill from a response into the app's Bill model, copying each field one to one and
 * defaulting the missing ones.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BillResponse
import org.seldenia.customerapp.model.Bill

class BillMapper: Mapper<BillResponse.Bill, Bill> {

    override fun map(from: BillResponse.Bill): Bill {
        return from.toBill()
    }

    private fun BillResponse.Bill.toBill(): Bill {

        // Missing text becomes an empty string and missing amounts become NaN, so NaN marks an
        // unknown amount; both dates pass through unchanged, with no default.
        return Bill(
            // default if none exist
            id = this.id ?: "",
            dueAmount = this.dueAmount ?: Double.NaN,
            billAmount = this.billAmount ?: Double.NaN,
            account = this.account ?: "",
            dueDate = this.dueDate,
            billDate = this.billDate

        )
    }
}
