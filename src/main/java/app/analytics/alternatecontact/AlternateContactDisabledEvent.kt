/*
 * Builds the analytics event recorded when an alternate-contact notification is turned off,
 * tagging it with the notification type and the contact type's value.
 */
package app.analytics.alternatecontact

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.alternatecontactnotifications.AlternateContactType

object AlternateContactDisabledEvent {

    /**
     * The param keys are the same as the enabled event's, so only the event name tells the two
     * apart.
     */
    fun create(notificationTypeValue: String, contactType: AlternateContactType): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.ALTERNATE_CONTACT_NOTIFICATION_DISABLED)
            .addParam("notification_type" to notificationTypeValue)
            .addParam("contact_type" to contactType.value)
            .build()
    }
}
