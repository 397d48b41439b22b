/*
 * Builds the email-notification-enabled analytics event, tagged with the given notification type.
 */
package app.events.primaryemail

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

object PrimaryEmailEnabledEvent {

    /**
     * notification_type is sent exactly as passed.
     */
    fun create(notificationTypeValue: String): AnalyticsEvent {
        // A fresh builder is made on each call, so the object keeps no state between events.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.EMAIL_NOTIFICATION_ENABLED)
            .addParam("notification_type" to notificationTypeValue)
            .build()
    }
}
