/*
 * Builds the analytics event for a new customer link. The event name is fixed, and the given
 * signup method is attached as the single signup_method parameter.
 */
package app.analytics

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.newcustomerlink.SignupMethod
import params.EventParams

object SignupEvents {

    fun createNewCustomerLinkEvent(signupMethod: SignupMethod): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.NEW_CUSTOMER_LINK)
            .addParam(EventParams.param("signup_method", signupMethod))
            .build()
    }
}
