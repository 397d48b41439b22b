/*
 * Builds the push-notification-disabled analytics event, tagged with the given notification type.
 */
package app.events.notificationitem

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

object NotificationItemDisabledEvent {

    /**
     * notification_type is sent exactly as passed.
     */
    fun create(notificationTypeValue: String): AnalyticsEvent {
        // A fresh builder is made on each call, so the object keeps no state between events.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.PUSH_NOTIFICATION_DISABLED)
            .addParam("notification_type" to notificationTypeValue)
            .build()
    }
}
