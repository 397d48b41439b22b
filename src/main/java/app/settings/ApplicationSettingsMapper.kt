/*
 * Hands an ApplicationSettings response to an injected Mapper and casts its untyped result to
 * ApplicationSettings, which throws ClassCastException if another type comes back.
 */
package app.settings

import app.mapper.Mapper
import app.model.ApplicationSettings
import org.seldenia.customerapp.api.model.response.ApplicationSettingsResponse

class ApplicationSettingsMapper(
    private val applicationSettingsResponseToApplicationSettingsMapper: Mapper<ApplicationSettingsResponse.ApplicationSettings, Any>
) {
    fun map(from: ApplicationSettingsResponse.ApplicationSettings) = applicationSettingsResponseToApplicationSettingsMapper.map(from) as ApplicationSettings
}
