/*
 * Produces analytics events for round-it-up signup and unenrollment. Each call builds a new event
 * with its own event name and one "flow" parameter set from flow.value, so the two functions
 * differ only in the event name they report.
 */
package app.analytics.manageservice

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import params.EventParams

object RoundItUpEvents {
  fun roundItUpSignup(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_ROUND_IT_UP_SIGNUP)
        .addParam(EventParams.param("flow", flow.value))
        .build()
  }

  fun roundItUpUnenrollment(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_ROUND_IT_UP_UNENROLLMENT)
        .addParam(EventParams.param("flow", flow.value))
        .build()
  }
}
