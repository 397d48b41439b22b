/*
 * Supplies analytics events for paperless billing signup and unenrollment. Both functions take the
 * same steps: a fresh builder, the matching paperless event name, one "flow" parameter taken from
 * flow.value, then build. Calls share no state.
 */
package app.analytics.manageservice

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import params.EventParams

object PaperlessEvents {
  fun paperlessSignup(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_PAPERLESS_SIGNUP)
        .addParam(EventParams.param("flow", flow.value))
        .build()
  }

  fun paperlessUnenrollment(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_PAPERLESS_UNENROLLMENT)
        .addParam(EventParams.param("flow", flow.value))
        .build()
  }
}
