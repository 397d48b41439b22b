/*
 * Fetches the alert content as a static JSON file, resolved relative to the base URL's path.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.AlertResponse
import retrofit2.http.GET

interface AlertService {

    @GET("content/alerts.json")
    suspend fun getAlerts(): NetworkResult<AlertResponse>
}
