/*
 * Fetches application settings from the service and turns the network outcome into a Result,
 * mapping the first settings entry of a successful body to the domain model.
 */
package org.seldenia.customerapp.repository.repositories.applicationsettings

import app.model.ApplicationSettings
import app.settings.ApplicationSettingsMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse
import app.account.session.Result
import app.api.service.ApplicationSettingsService

class ApplicationSettingsRepositoryApi(
    private val applicationSettingsApi : ApplicationSettingsService,
    private val applicationSettingsApiMapper : ApplicationSettingsMapper,
) {

    /**
     * Suspends on the service call, so callers need a coroutine scope.
     */
    suspend fun getAllApplicationSettings(): Result<ApplicationSettings> {
        val networkResponse = applicationSettingsApi.getApplicationSettings()
        return when(networkResponse){
            is NetworkResult.Error -> {
                Result.Failure(networkResponse.error)
            }
            is NetworkResult.Failure -> {
                // A transport failure carries a throwable rather than an error, so it is wrapped
                // in a new Exception.
                Result.Failure(Exception(networkResponse.throwable))
            }
            is NetworkResult.Success -> {
                val responseBody =  networkResponse.body
                // Falls back to the dasherized list when the regular one is absent
                val applicationSettings =  responseBody.applicationSettings ?: responseBody.applicationSettingsDasherized
                // If both lists are null or the chosen list is empty, this returns a failure; when
                // several entries arrive, only the first is mapped.
                val applicationSetting = applicationSettings?.firstOrNull() ?: return Result.Failure(Exception("No application-settings were found"))
                val mapAppSettings =  applicationSettingsApiMapper.map(applicationSetting)
                Result.Success(mapAppSettings)

            }
        }

    }
}
