/*
 * Converts between the Bill model and BillEntity by handing each direction to its own injected
 * Mapper, adding no logic of its own.
 */
package app.mapping2

import app.entity.BillEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Bill

class BillEntityMapper(
    private val billToBillEntityMapper: Mapper<Bill, BillEntity>,
    private val billEntityToBillMapper: Mapper<BillEntity, Bill>,
) {

    fun toBill(from: BillEntity): Bill = billEntityToBillMapper.map(from)

    fun toEntity(from: Bill): BillEntity = billToBillEntityMapper.map(from)
}
