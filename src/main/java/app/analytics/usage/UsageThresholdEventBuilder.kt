/*
 * Builds the analytics event recorded when a usage threshold is set, attaching the given values as
 * named params.
 */
package app.analytics.usage

import analytics.AnalyticsEvent
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.usagethreshold.UsageThresholdSetEventType

object UsageThresholdEventBuilder {


    /**
     * The type is logged by its value property, while amount and number_of_premises go in as the
     * passed Number, unconverted.
     */
    fun buildUsageThresholdSetEvent(
        utility: String,
        type: UsageThresholdSetEventType,
        amount: Number,
        timePeriod: String,
        numberOfPremises: Number
    ): AnalyticsEvent =
        AnalyticsEvent.Builder()
            .setEventName(EventName.USAGE_THRESHOLD_SET)
            .addParam("utility" to utility)
            .addParam("type" to type.value)
            .addParam("amount" to amount)
            .addParam("time_period" to timePeriod)
            .addParam("number_of_premises" to numberOfPremises)
            .build()

}
