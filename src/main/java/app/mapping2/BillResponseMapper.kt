/*
 * Maps BillResponse.Bill values from the API into Bill models by passing each one to the injected
 * billResponseToBillMapper.
 */
package app.mapping2

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BillResponse
import org.seldenia.customerapp.model.Bill

class BillResponseMapper(
    private val billResponseToBillMapper: Mapper<BillResponse.Bill, Bill>,
    private val billToBillResponseMapper: Mapper<Bill, BillResponse.Bill>,
) {

    /**
     * Delegates to the injected mapper.
     */
    fun toBill(from: BillResponse.Bill): Bill = billResponseToBillMapper.map(from)
}
