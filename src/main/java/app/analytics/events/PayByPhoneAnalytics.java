/*
 * Builds the pay-by-phone analytics event through one shared instance, since the constructor is
 * private.
 */
package app.analytics.events;

import analytics.AnalyticsEvent;

import org.seldenia.customerapp.analytics.event.EventName;

public final class PayByPhoneAnalytics {
    public static final PayByPhoneAnalytics INSTANCE = new PayByPhoneAnalytics();

    private PayByPhoneAnalytics() {
    }

    public final AnalyticsEvent buildPayByPhoneEvent() {
        // Each call returns a new event with only its event name set; the builder is constructed
        // with null.
        return (new AnalyticsEvent.Builder(null)).setEventName(EventName.PAY_BY_PHONE).build();
    }
}
