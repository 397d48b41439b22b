/*
 * Builds the analytics event for a directions request to a payment location; its only parameter is
 * the value of a GetDirectionsType.
 */
package events

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.getdirections.GetDirectionsType

object PaymentLocationAnalyticsEvent {

    /**
     * Directions asked for to a payment location, with the kind of location sent as "type".
     */
    fun getDirections(type: GetDirectionsType): AnalyticsEvent {
        // A new builder is made on every call, so events built earlier are left as they were.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.PAYMENT_LOCATION_GET_DIRECTIONS)
            .addParam("type" to type.value)
            .build()
    }
}
