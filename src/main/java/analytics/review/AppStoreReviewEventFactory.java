/*
 * Builds a new analytics event named APP_STORE_REVIEW on each call, reached through the single
 * INSTANCE created when the class loads.
 */
package analytics.review;

import analytics.AnalyticsEvent;

import org.seldenia.customerapp.analytics.event.EventName;

public final class AppStoreReviewEventFactory {
    public static final AppStoreReviewEventFactory INSTANCE;

    static {
        AppStoreReviewEventFactory appStoreReviewEventFactory =
                new AppStoreReviewEventFactory();
        INSTANCE = appStoreReviewEventFactory;
    }

    private AppStoreReviewEventFactory() {

    }

    public final AnalyticsEvent buildReviewEvent() {
        // The builder is given null, and only the event name is set before building.
        return new AnalyticsEvent.Builder(null)
                .setEventName(EventName.APP_STORE_REVIEW).build();
    }
}
