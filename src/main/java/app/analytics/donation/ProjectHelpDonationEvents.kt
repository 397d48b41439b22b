/*
 * Builds one analytics event named PROJECT_HELP_DONATION_PAY_BILL, carrying four parameters taken
 * from the caller's choices.
 */
package app.analytics.donation

import analytics.AnalyticsEvent
import params.EventParams.param
import org.seldenia.customerapp.analytics.event.EventName
import org.seldenia.customerapp.analytics.event.projecthelp.ProjectHelpEventAmount
import org.seldenia.customerapp.analytics.event.projecthelp.ProjectHelpEventButton

object ProjectHelpDonationEvents {

    /**
     * The button and amount option are sent by their value property and the amount as given.
     * dontShowAgain is sent as the string "true" or "false", not as a boolean. Each call builds a
     * new event.
     */
    fun buildDonationEvent(
        button: ProjectHelpEventButton,
        amountOption: ProjectHelpEventAmount,
        amount: Number,
        dontShowAgain: Boolean,
    ) = AnalyticsEvent.Builder()
        .setEventName(EventName.PROJECT_HELP_DONATION_PAY_BILL)
        .addParam(param("button", button.value))
        .addParam(param("amount_option", amountOption.value))
        .addParam(param("amount", amount))
        .addParam(param(
            "dont_show_again",
            if (dontShowAgain) "true" else "false"
        ))
        .build()
}
