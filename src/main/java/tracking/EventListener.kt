/*
 * Three callbacks an analytics provider implements: events, screen views and user properties.
 */
package tracking

import analytics.AnalyticsEvent
import android.app.Activity

/**
 * An analytics provider that receives what the EventDispatcher distributes.
 */
interface EventListener {

    fun onEvent(event: AnalyticsEvent)

    /**
     * Screen name and screen class may each be null.
     */
    fun onScreen(activity: Activity, screenName: String?, screenClass: String?)

    fun onProperty(name: String, value: String)
}
