/*
 * Fetches bills by id from the remote bill service and turns the three-way network outcome into a
 * Result, converting each returned bill to a domain Bill on success.
 */
package org.seldenia.customerapp.repository.repositories.bill

import app.account.session.Result
import app.api.service.BillService
import app.mapping2.BillResponseMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.model.Bill

class BillRepositoryApi(
    private val billApi: BillService,
    private val billApiMappers: BillResponseMapper
) {
    suspend fun getMultipleBills(
        ids: List<String>
    ): Result<List<Bill>> {
        return when (val response = billApi.getBills(billIds = ids)) {
            is NetworkResult.Success -> {
                Result.Success(response.body.bill.map { billApiMappers.toBill(it) })
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                // Here the throwable is wrapped in a new Exception, while a service Error above
                // passes its error on unchanged.
                Result.Failure(Exception(response.throwable))
            }
        }
    }
}
