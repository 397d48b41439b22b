/*
 * Reads bills in one batch: each id becomes its own ids query parameter, and an empty list sends
 * none.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.BillResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BillService {

    companion object {
        private const val BILL_IDS = "ids"
    }

    @GET("api/cis/v1/bills")
    suspend fun getBills(@Query(BILL_IDS) billIds: List<String>): NetworkResult<BillResponse>
}
