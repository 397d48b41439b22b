/*
 * Builds the manual payment analytics event from the method, amounts, date and flow of a pay bill
 * action.
 */
package paybillevents

import analytics.AnalyticsEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.paybill.PayBillFlow
import org.seldenia.customerapp.analytics.event.paybill.PayBillMethod
import params.EventParams

object PayBillEventFactory {

    /**
     * A payment made in the app; the payment date is sent as yyyy-MM-dd.
     */
    fun create(
        method: PayBillMethod,
        amount: Double,
        amountDue: Double,
        date: Date,
        flow: PayBillFlow
    ): AnalyticsEvent {
        // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class. Locale.US
        // keeps the digits ASCII on any device, and the default time zone decides which day date
        // falls on.
        return AnalyticsEvent.Builder()
            .setEventName(EventName.MANUAL_PAYMENT)
            .addParam(EventParams.param("method", method.value))
            .addParam(EventParams.param("amount", amount))
            .addParam(EventParams.param("amount_due", amountDue))
            .addParam(EventParams.param("payment_date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)))
            .addParam(EventParams.param("flow", flow.value))
            .build()
    }
}
