/*
 * Builds need-help analytics events that differ only in their flow param.
 */
package recovery

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import params.EventParams

/**
 * The need-help event sent when a sign-in recovery request succeeds, naming the recovery flow.
 */
object RecoveryFlowProvider {

    fun forUsername(): AnalyticsEvent = create("forgot_username")

    fun forPassword(): AnalyticsEvent = create("reset_password")

    /**
     * Only the two fixed flow names reach this private builder, so no other flow value is sent.
     */
    private fun create(flow: String): AnalyticsEvent {
        return AnalyticsEvent.Builder()
            .setEventName(EventName.NEED_HELP)
            .addParam(EventParams.param("flow", flow))
            .build()
    }
}
