/*
 * Reads consumption data filtered by premiseId, which is sent as a query parameter rather than a
 * path segment.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.ConsumptionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConsumptionService {

    @GET("api/cis/v1/consumptions")
    suspend fun getConsumptions(@Query("premiseId") premiseId: String): NetworkResult<ConsumptionResponse>
}
