/*
 * Builds the push-notification-enabled analytics event, tagged with the given notification type.
 */
package app.events.notificationitem

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

object NotificationItemEnabledEvent {

    /**
     * notification_type is sent exactly as passed.
     */
    fun create(notificationTypeValue: String): AnalyticsEvent {
        // This mirrors the disabled event: only the event name differs, and both use the
        // notification_type key.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.PUSH_NOTIFICATION_ENABLED)
            .addParam("notification_type" to notificationTypeValue)
            .build()
    }
}
