/*
 * Declares three outage calls: reading the full outage data file, reporting an outage already
 * known for a service point, and posting a new outage report.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.OutageReportBody
import org.seldenia.customerapp.api.model.response.outage.OutageDataResponse
import org.seldenia.customerapp.api.model.response.outage.OutageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface OutageService {
    companion object {
        private const val SERVICE_POINT = "servicePoint"
    }

    /**
     * The Cache-Control header defaults to no-cache, which asks any HTTP cache to revalidate
     * before it reuses a stored copy. The leading slash resolves the file from the host root.
     */
    @GET("/outage-data/data.json")
    suspend fun getAllOutages(@Header("Cache-Control") cache: String = "no-cache"): NetworkResult<OutageDataResponse>

    @POST("api/outage/v1/electric-outages/actions/known-outage/{$SERVICE_POINT}")
    suspend fun reportKnownOutage(@Path(SERVICE_POINT) servicePoint: String): NetworkResult<OutageResponse>

    @POST("api/outage/v1/outages")
    suspend fun reportOutage(
        @Body body: OutageReportBody
    ): NetworkResult<Unit>
}
