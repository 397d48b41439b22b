/*
 * Builds login analytics events through one shared instance; each carries the LOGIN name and a
 * "result" parameter that alone tells the three outcomes apart.
 */
package analytics.login;

import analytics.AnalyticsEvent;
import org.seldenia.customerapp.analytics.event.EventName;
import params.EventParams;

public final class LoginEvents {
	/**
	 * Assigned once in the static block; the private constructor stops any other instance from
	 * being made.
	 */
	public static final LoginEvents INSTANCE;

	static {
		INSTANCE = new LoginEvents();
	}

	private LoginEvents() {}

	public final AnalyticsEvent loginFailure() {
		return new AnalyticsEvent.Builder(null).setEventName(EventName.LOGIN).addParam(EventParams.param("result", "failure")).build();
	}

	public final AnalyticsEvent loginSuccess() {
		return new AnalyticsEvent.Builder(null).setEventName(EventName.LOGIN).addParam(EventParams.param("result", "success")).build();
	}

	public final AnalyticsEvent loginNeedsWebkeyVerification() {
		return new AnalyticsEvent.Builder(null).setEventName(EventName.LOGIN).addParam(EventParams.param("result", "success_needs_webkey_verification")).build();
	}
}
