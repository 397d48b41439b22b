/*
 * Reads service points in one batch. SERVICE_POINT_ID holds the query name ids, so each list
 * element is sent as its own ids parameter.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.ServicePointResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ServicePointService {

    companion object {
        private const val SERVICE_POINT_ID = "ids"
    }

    @GET("api/cis/v1/service-points")
    suspend fun getServicePoints(@Query(SERVICE_POINT_ID) servicePoints: List<String>): NetworkResult<ServicePointResponse>
}
