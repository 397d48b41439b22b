/*
 * Builds the analytics event for SMS notifications being turned off: named
 * SMS_NOTIFICATION_DISABLED, with one notification_type parameter, and a new event on each create
 * call.
 */
package app.events.primaryphone

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

object PrimaryPhoneDisabledEvent {

    /**
     * notification_type is sent exactly as passed.
     */
    fun create(notificationTypeValue: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.SMS_NOTIFICATION_DISABLED)
            .addParam("notification_type" to notificationTypeValue)
            .build()
    }
}
