/*
 * Suspending contract that fetches ApplicationSettings wrapped in a Result.
 */
package app.settings

import app.account.session.Result
import app.model.ApplicationSettings

interface ApplicationSettingsRepository {
    suspend fun fetch(): Result<ApplicationSettings>
}
