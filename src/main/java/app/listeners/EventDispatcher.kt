package app.listeners

import analytics.AnalyticsEvent
import android.app.Activity
import tracking.EventListener

/**
 * Event Dispatcher
 * Responsible for distributing analytics events to the subscribed providers.
 */
class EventDispatcher(private val providers: List<EventListener>) {

    /** The current Activity, passed to the providers when a screen is reported. */
    lateinit var activity: Activity

    /** Dispatches an analytic event to all configured event listeners. */
    fun dispatchEvent(event: AnalyticsEvent) {
        // Providers are called in list order; an exception from one stops delivery to every
        // provider after it.
        providers.forEach { provider ->
            provider.onEvent(event)
        }
    }

    /**
     * Reports a screen event to all configured event listeners.
     * @param screenName The name of the screen to be reported.
     * @param screenClass The class name of the screen (optional)
     */
    fun reportScreen(screenName: String?, screenClass: String? = null) {
        // activity is lateinit, so it must be assigned before the first reportScreen call; reading
        // it earlier throws UninitializedPropertyAccessException before any provider is called.
        providers.forEach { provider ->
            provider.onScreen(activity, screenName, screenClass)
        }
    }

    /**
     * Sets a property for all configured event listeners.
     * @param name The name of the property to be set.
     * @param value The value of the property to be set.
     */
    fun setUserProperty(name: String, value: String) {
        providers.forEach { provider ->
            provider.onProperty(name, value)
        }
    }
}
