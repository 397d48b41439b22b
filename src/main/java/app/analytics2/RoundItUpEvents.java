/*
 * Builds the round-it-up signup and unenrollment analytics events through the shared INSTANCE.
 * Neither event carries a parameter, and each call builds a new event from a new builder.
 */
package app.analytics2;

import org.seldenia.customerapp.analytics.event.EventName;

import analytics.AnalyticsEvent;

public final class RoundItUpEvents {
    public static final RoundItUpEvents INSTANCE = new RoundItUpEvents();

    private RoundItUpEvents() {
    }

    public final AnalyticsEvent signupEvent() {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.ROUND_IT_UP_SIGNUP)
                .build();
    }

    public final AnalyticsEvent unenrollmentEvent() {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.ROUND_IT_UP_UNENROLLMENT)
                .build();
    }
}
