/*
 * Fulfils ApplicationSettingsRepository by forwarding fetch to getAllApplicationSettings,
 * suspending until that call returns its result.
 */
package app.settings

import org.seldenia.customerapp.repository.repositories.applicationsettings.ApplicationSettingsRepositoryApi

class ApplicationSettingsSourceImpl(
    private val applicationSettingsRepositoryApi: ApplicationSettingsRepositoryApi
) : ApplicationSettingsRepository {

    override suspend fun fetch() = applicationSettingsRepositoryApi.getAllApplicationSettings()
}
