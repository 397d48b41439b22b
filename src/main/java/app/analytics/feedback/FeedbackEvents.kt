package app.analytics.feedback

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.feedback.FeedbackEntry
import params.EventParams

/**
 * Builds analytics events for feedback; nothing is sent from here.
 */
object FeedbackEvents {

    /**
     * The event name is [EventName.FEEDBACK]
     * The [FeedbackEntry] is attached to this event as the "entry" param
     * @return An [AnalyticsEvent] representing feedback
     */
    fun createFeedbackEvent(entry: FeedbackEntry) = AnalyticsEvent.Builder()
        .setEventName(EventName.FEEDBACK)
        .addParam(EventParams.param("entry", entry.value))
        .build()
}
