/*
 * Sends analytics events, screen views and user properties to AppLogger as single debug lines, so
 * they appear only after AppLogger.setup() has run.
 */
package defaults

import analytics.AnalyticsEvent
import android.app.Activity
import logging.AppLogger
import tracking.EventListener

/**
 * The provider used when no analytics backend is configured: it writes what it receives to the
 * app log.
 */
class DefaultProvider : EventListener {

    override fun onEvent(event: AnalyticsEvent) {
        AppLogger.log("Event ${event.eventName.eventName}: ${event.params}")
    }

    override fun onScreen(activity: Activity, screenName: String?, screenClass: String?) {
        // With no screen class given, the activity's simple class name is used, so screen "Home"
        // shown by MainActivity logs as "Screen Home (MainActivity)".
        AppLogger.log("Screen $screenName (${screenClass ?: activity.javaClass.simpleName})")
    }

    override fun onProperty(name: String, value: String) {
        AppLogger.log("Property $name = $value")
    }
}
