package org.seldenia.customerapp.repository.repositories.bill

import app.dao.ListQueryRpcService
import app.entity.BillEntity
import app.mapping2.BillEntityMapper
import org.seldenia.customerapp.model.Bill

class BillRespositoryLocal(
    private val billDao: ListQueryRpcService<BillEntity>,
    private val billLocalMappers: BillEntityMapper
) {
    /**
     * Returns null when the dao returns null, which callers treat differently from an empty list.
     */
    suspend fun findBillsByIds(ids: List<String>): List<Bill>? =
        (billDao.queryList(ids) as List<BillEntity>?)?.map { billLocalMappers.toBill(it) }

    suspend fun saveBills(bills: List<Bill>) {
        // All bills go to the dao in a single call rather than one call per bill.
        billDao.insert(
            bills.map { billLocalMappers.toEntity(it) }
                .toTypedArray()
        )
    }
}
