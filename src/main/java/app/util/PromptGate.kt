/*
 * Limits the feedback prompt to one showing per interval, using a timestamp kept in AppPreferences
 * under a single key.
 */
package app.util

import app.prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Decides when the in-app feedback prompt may be shown.
 */
object PromptGate {

    private const val PROMPT_KEY = "feedback_prompt"

    private val PROMPT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(90)

    /**
     * True when in-app feedback is enabled and the prompt was not shown in the last 90 days; a true
     * answer records the prompt as shown now.
     */
    fun shouldShowPrompt(appPreferences: AppPreferences): Boolean {
        if (!appPreferences.isShowInAppFeedback) return false
        val now = System.currentTimeMillis()
        val lastShown = appPreferences.feedbackPromptLastShownDates[PROMPT_KEY]
        // Example: last shown 89 days ago is under the 90-day interval, so the answer is false;
        // with no entry yet, the prompt is allowed.
        if (lastShown != null && now - lastShown < PROMPT_INTERVAL_MILLIS) return false
        // The map is replaced as a whole, so the preference setter stores the new time.
        appPreferences.feedbackPromptLastShownDates =
            appPreferences.feedbackPromptLastShownDates + (PROMPT_KEY to now)
        return true
    }
}
