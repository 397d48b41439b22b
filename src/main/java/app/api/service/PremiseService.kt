/*
 * Declares reads of premises and two pending-date actions, all under api/cis/v1/premises. Three
 * GETs share the collection path and differ only in the query parameter they send: ids, location
 * or search. The pending stop and start dates are POSTs with no body on a premise id.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.PendingStartDateResponse
import org.seldenia.customerapp.api.model.response.PendingStopDateResponse
import org.seldenia.customerapp.api.model.response.PremiseResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PremiseService {

    companion object {
        private const val PREMISE_ID = "premiseId"
        private const val PREMISE_IDS = "ids"
    }

    /**
     * Each id becomes its own ids parameter, so ["7","9"] goes out as ids=7&ids=9. An empty list
     * requests the bare collection path.
     */
    @GET("api/cis/v1/premises")
    suspend fun getPremises(@Query(PREMISE_IDS) premiseIds: List<String>): NetworkResult<PremiseResponse>

    @GET("api/cis/v1/premises/{$PREMISE_ID}")
    suspend fun getPremise(@Path(PREMISE_ID) premiseId: String): NetworkResult<PremiseResponse>

    @GET("api/cis/v1/premises")
    suspend fun getPremisesByLocation(@Query("location") location: String): NetworkResult<PremiseResponse>

    /**
     * The value goes out under the name search, even though the Kotlin parameter is called
     * searchType.
     */
    @GET("api/cis/v1/premises")
    suspend fun searchPremises(@Query("search") searchType: String): NetworkResult<PremiseResponse>

    @POST("api/cis/v1/premises/{$PREMISE_ID}/actions/get-pending-stop-date")
    suspend fun getPendingStopDate(@Path(PREMISE_ID) premiseId: String): NetworkResult<PendingStopDateResponse>

    @POST("api/cis/v1/premises/{$PREMISE_ID}/actions/get-pending-start-date")
    suspend fun getPendingStartDate(@Path(PREMISE_ID) premiseId: String): NetworkResult<PendingStartDateResponse>
}
