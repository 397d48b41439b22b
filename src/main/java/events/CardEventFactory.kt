package events

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName

object CardEventFactory {
    /**
     * Creates an analytics event when a promotional card is viewed
     * @param cardTitle the title of the promotional card being viewed
     * @return AnalyticsEvent with card_title param
     */
    fun createCardViewEvent(cardTitle: String): AnalyticsEvent {
        // Every card view shares one event name; cards are told apart only by the "card_title"
        // parameter, so that key must stay stable.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.OFFERS_AND_PROMOTIONS_VIEWS)
            .addParam("card_title" to cardTitle)
            .build()
    }
}
