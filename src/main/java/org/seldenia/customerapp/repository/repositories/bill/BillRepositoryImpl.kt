package org.seldenia.customerapp.repository.repositories.bill

import app.account.session.Result
import org.seldenia.customerapp.model.Bill

class BillRepositoryImpl(
    private val billRepositoryApi: BillRepositoryApi,
    private val billRepositoryLocal: BillRespositoryLocal
) : BillRepository {
    override suspend fun fetchMultipleBills(ids: List<String>): Result<List<Bill>> {
        // firstly, lets search in the local database
        val localBills = billRepositoryLocal.findBillsByIds(ids = ids)
        // var to keep the ids of the bills we dont have yet in db
        var idsToLookup = ids
        if (localBills != null) {
            // Completeness is judged by count alone, so the returned list is trusted to hold
            // exactly the requested ids.
            if (localBills.size == ids.size) {
                // all the bills we want are in db, so let's go
                return Result.Success(localBills)
            } else {
                // These are the requested ids absent locally, kept in request order. For example,
                // ids [a, b, c] with local [a] gives [b, c].
                idsToLookup =
                    ids.mapNotNull { id ->
                        if (!localBills.map { it.id }.contains(id)) {
                            id
                        } else {
                            null
                        }
                    }
            }
        }

        // otherwise, lets query the API
        return when (val result = billRepositoryApi.getMultipleBills(ids = idsToLookup)) {
            is Result.Success -> {
                // cache the remote bills locally
                billRepositoryLocal.saveBills(bills = result.body)
                // if we had local data, combine them to the one downloaded from the remote
                if (localBills != null) {
                    // Remote bills come first and local ones follow, so the result is not in the
                    // order of ids.
                    Result.Success(body = result.body + localBills)
                } else {
                    // else, we simply return the remote result as it is
                    result
                }
            }
            else -> {
                // On remote failure, a partial local list is still reported as success. The
                // failure only reaches the caller when the local lookup gave null.
                localBills?.let {
                    // if we got an error from the remote api, we return only the bills we got in db
                    Result.Success(body = localBills)
                } ?: result
            }
        }
    }

}
