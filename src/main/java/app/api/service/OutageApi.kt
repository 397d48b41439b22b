/*
 * Makes one parameterless GET for the payment location data. Because the path starts with a slash,
 * Retrofit resolves it from the host root and ignores any path in the base URL.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.location.LocationResponse
import retrofit2.http.GET

/**
 * Retrofit API for the static payment location data shown on the payment locations map.
 */
interface OutageApi {

    @GET("/payment-location-data/data.json")
    suspend fun getLocations(): NetworkResult<LocationResponse>
}
