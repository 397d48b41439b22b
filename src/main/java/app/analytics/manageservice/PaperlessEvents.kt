package app.analytics.manageservice

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import params.EventParams

/**
 * Signup and unenrollment events both tag the flow under the "flow" key.
 */
object PaperlessEvents {
  fun paperlessSignup(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_PAPERLESS_SIGNUP)
        .addParam(EventParams.of("flow", flow.value))
        .build()
  }

  /**
   * Mirrors paperlessSignup except for the event name.
   */
  fun paperlessUnenrollment(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_PAPERLESS_UNENROLLMENT)
        .addParam(EventParams.of("flow", flow.value))
        .build()
  }
}
