/*
 * Builds analytics events. signUpCompleted returns a new SIGN_UP event with the parameter result =
 * completed on every call.
 */
package app.analytics

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import params.EventParams

object AmplitudeAnalytics {

    /**
     * Sent once the new login has been created.
     */
    fun signUpCompleted(): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.SIGN_UP)
            .addParam(EventParams.param("result", "completed"))
            .build()
    }
}
