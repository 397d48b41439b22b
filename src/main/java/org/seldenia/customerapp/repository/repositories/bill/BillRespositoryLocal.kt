package org.seldenia.customerapp.repository.repositories.bill

import app.dao.ListQueryRpcService
import repository.BillLocalMappers
import org.seldenia.customerapp.model.Bill

class BillRespositoryLocal(
    private val billDao: ListQueryRpcService,
    private val billLocalMappers: BillLocalMappers
) {
    /**
     * Returns null when the dao returns null, which callers treat differently from an empty list.
     */
    suspend fun findBillsByIds(ids: List<String>): List<Bill>? =
        billDao.queryList(ids = ids)?.map { billLocalMappers.toBill(it) }

    suspend fun saveBills(bills: List<Bill>) {
        // All bills go to the dao in a single spread call rather than one call per bill.
        billDao.invokeArray(
            args = *bills.map { billLocalMappers.toEntity(it) }
                .toTypedArray()
        )
    }
}
