/*
 * Builds sign-up analytics events that differ only in their result param.
 */
package outcomes

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import params.EventParams

/**
 * Whether the account entered during sign-up was found, sent as the "result" param.
 */
object AnalyticsOutcome {

    fun success(): AnalyticsEvent = create("success")

    fun failure(): AnalyticsEvent = create("failure")

    /**
     * Both public functions pass a fixed string here, so only those two results are ever sent.
     */
    private fun create(result: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.SIGN_UP)
            .addParam(EventParams.param("result", result))
            .build()
    }
}
