/*
 * Declares the calls for start-stop service applications: creating, updating and submitting one,
 * fetching unavailable dates, submitting a new application in one step, and processing approval.
 * Update, submit and processApplicationApproval address an existing application by id in the path,
 * while create and submitNewServiceApplication send a full body with no id. All paths begin with a
 * slash, so they resolve from the host root.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.ServiceApplicationBody
import org.seldenia.customerapp.api.model.body.UnavailableDatesBody
import org.seldenia.customerapp.api.model.response.ServiceApplicationResponse
import org.seldenia.customerapp.api.model.response.UnavailableDatesResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ServiceApplicationService {

    companion object {
        private const val SERVICE_APPLICATION_ID = "serviceApplicationId"
    }

    @POST("/api/cis/v1/start-stop")
    suspend fun createServiceApplication(@Body serviceApplicationBody: ServiceApplicationBody): NetworkResult<ServiceApplicationResponse>

    @PUT("/api/cis/v1/start-stop/{$SERVICE_APPLICATION_ID}")
    suspend fun updateServiceApplication(
        @Path(SERVICE_APPLICATION_ID) serviceApplicationId: String,
        @Body serviceApplicationBody: ServiceApplicationBody
    ): NetworkResult<ServiceApplicationResponse>

    @POST("/api/cis/v1/start-stop/{$SERVICE_APPLICATION_ID}/actions/submit")
    suspend fun submitServiceApplication(@Path(SERVICE_APPLICATION_ID) serviceApplicationId: String): NetworkResult<ServiceApplicationResponse>

    /**
     * When the caller passes nothing, the body wraps an UnavailableDatesRequest built with its own
     * defaults. Passing a body replaces that default entirely.
     */
    @POST("/api/cis/v1/start-stop/actions/get-unavailable-dates")
    suspend fun getUnavailableDates(@Body unavailableDatesBody: UnavailableDatesBody = UnavailableDatesBody(
        UnavailableDatesBody.UnavailableDatesRequest()
    )): NetworkResult<UnavailableDatesResponse>

    @POST("/api/cis/v1/start-stop/actions/submit")
    suspend fun submitNewServiceApplication(@Body serviceApplicationBody: ServiceApplicationBody): NetworkResult<ServiceApplicationResponse>

    @POST("/api/cis/v1/start-stop/{$SERVICE_APPLICATION_ID}/actions/process-application-approval")
    suspend fun processApplicationApproval(@Path(SERVICE_APPLICATION_ID) serviceApplicationId: String): NetworkResult<ServiceApplicationResponse>
}
