/*
 * Builds analytics events for autopay signup, autopay unenrollment and the opening of usage
 * details, all through the shared INSTANCE. Each method starts a new AnalyticsEvent.Builder with a
 * null argument and sets one EventName. Only the signup event also adds a parameter.
 */
package app.analytics2;

import org.seldenia.customerapp.analytics.event.EventName;

import analytics.AnalyticsEvent;
import params.EventParams;

public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    public final AnalyticsEvent signupEvent(boolean enrolledInSelectpay) {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.AUTOPAY_SIGNUP)
                .addParam(EventParams.param("enrolled_in_selectpay", enrolledInSelectpay ? "yes" : "no"))
                .build();
    }

    public final AnalyticsEvent unenrollmentEvent() {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.AUTOPAY_UNENROLLMENT)
                .build();
    }

    /**
     * Sent when the usage details of a bill are opened.
     */
    public final AnalyticsEvent usageDetailsViewed() {
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.DETAILED_USAGE_CHARTS_WEBVIEW)
                .build();
    }
}
