/*
 * Builds the levelized billing signup and unenrollment analytics events through the shared
 * INSTANCE, and each call returns a new event from a new builder.
 */
package app.analytics2;

import org.seldenia.customerapp.analytics.event.EventName;

import analytics.AnalyticsEvent;
import params.EventParams;

public final class LevelizedBillingEvents {
    public static final LevelizedBillingEvents INSTANCE = new LevelizedBillingEvents();

    private LevelizedBillingEvents() {
    }

    public final AnalyticsEvent signupEvent(double highestWithLbp, double highestWithoutLbp) {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.LEVELIZED_BILLING_SIGNUP)
                .addParam(EventParams.param("highest_with_lbp", highestWithLbp))
                .addParam(EventParams.param("highest_without_lbp", highestWithoutLbp))
                .build();
    }

    public final AnalyticsEvent unenrollmentEvent() {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.LEVELIZED_BILLING_UNENROLLMENT)
                .build();
    }
}
