/*
 * Builds the analytics event named EventName.CALL_CSR from a TalteZoEventAction, taking the
 * action's value as its one parameter.
 */
package events

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.taltezo.TalteZoEventAction

object TalteZoEvent {

    /**
     * A call to customer service, with the screen or error that led to it sent as "action".
     */
    fun create(action: TalteZoEventAction): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.CALL_CSR)
            .addParam("action" to action.value)
            .build()
    }
}
