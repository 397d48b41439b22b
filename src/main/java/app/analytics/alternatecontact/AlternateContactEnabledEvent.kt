/*
 * Builds the analytics event recorded when an alternate-contact notification is turned on,
 * carrying the notification type and the contact type's value.
 */
package app.analytics.alternatecontact

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.alternatecontactnotifications.AlternateContactType

object AlternateContactEnabledEvent {
    
    /**
     * The notification type is passed through as given, while the contact type is reduced to its
     * value string.
     */
    fun create(notificationTypeValue: String, contactType: AlternateContactType): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.ALTERNATE_CONTACT_NOTIFICATION_ENABLED)
            .addParam("notification_type" to notificationTypeValue)
            .addParam("contact_type" to contactType.value)
            .build()
    }
}
