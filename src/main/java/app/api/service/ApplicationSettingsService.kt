/*
 * Fetches the settings for this Android client. The leading slash makes Retrofit resolve the path
 * from the host root and drop any path in the base URL.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse
import retrofit2.http.GET

interface ApplicationSettingsService {

    @GET("/api/auth/v1/application-settings/customer-native-android")
    suspend fun getApplicationSettings(): NetworkResult<ApplicationSettingsResponse>
}
