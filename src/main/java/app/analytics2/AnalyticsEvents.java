package app.analytics2;

import org.seldenia.customerapp.analytics.event.EventName;

import analytics.AnalyticsEvent;
import common.EventParams;

/**
 * Stateless singleton; each call builds a new AnalyticsEvent.
 */
public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    /**
     * The flag is sent as the string "yes" or "no", not as a boolean.
     */
    public final AnalyticsEvent signupEvent(boolean enrolledInSelectpay) {
        return new AnalyticsEvent.Builder(null, 1, null)
                .setEventName(EventName.AUTOPAY_SIGNUP)
                .addParam(EventParams.param("enrolled_in_selectpay", enrolledInSelectpay ? "yes" : "no"))
                .build();
    }

    public final AnalyticsEvent unenrollmentEvent() {
        return new AnalyticsEvent.Builder(null, 1, null)
                .setEventName(EventName.AUTOPAY_UNENROLLMENT)
                .build();
    }
}
