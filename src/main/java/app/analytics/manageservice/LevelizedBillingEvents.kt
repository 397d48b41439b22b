/*
 * Builds the analytics events for levelized billing enrollment changes. Each function creates a
 * new AnalyticsEvent.Builder, sets the signup or unenrollment event name, adds the flow's value
 * under the "flow" key and returns the built event, keeping no state between calls.
 */
package app.analytics.manageservice

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import params.EventParams

object LevelizedBillingEvents {
  fun levelizedBillingSignup(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_LEVELIZED_BILLING_SIGNUP)
        .addParam(
            EventParams.param("flow", flow.value))
        .build()
  }

  fun levelizedBillingUnenrollment(flow: AnalyticsManageServiceFlow): AnalyticsEvent {
    return AnalyticsEvent.Builder()
        .setEventName(EventName.MANAGE_SERVICE_LEVELIZED_BILLING_UNENROLLMENT)
        .addParam(
            EventParams.param("flow", flow.value))
        .build()
  }
}
