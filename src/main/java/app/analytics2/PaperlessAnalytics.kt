/*
 * Builds the analytics events for paperless signup and unenrollment; each function sets the event
 * name and adds the given flow's value under the "flow" key before building.
 */
package app.analytics2

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.billingprograms.PaperlessEventFlow

object PaperlessAnalytics {
    fun signupEvent(flow: PaperlessEventFlow): AnalyticsEvent {
        return AnalyticsEvent
            .Builder()
            .setEventName(EventName.PAPERLESS_SIGNUP)
            .addParam("flow" to flow.value)
            .build()
    }

    fun unenrollmentEvent(flow: PaperlessEventFlow): AnalyticsEvent {
        return AnalyticsEvent.Builder().setEventName(EventName.PAPERLESS_UNENROLLMENT)
            .addParam("flow" to flow.value).build()
    }
}
