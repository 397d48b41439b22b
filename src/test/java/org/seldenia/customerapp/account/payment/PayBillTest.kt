/*
 * Drives the billing tab's pay-bill flow through the app's screens and checks both what they show
 * and what lands in the store's payments for the account. Each test signs in, counts the existing
 * payments, enters an amount with startPayment, then finishes through payWithoutDonation or the
 * donation screen and reachSuccess. The one new payment is found by dropping the earlier count
 * from the list. Amounts are typed as cents, so the typed digits and the stored dollar value
 * differ by a factor of one hundred. The app is shut down after every test, so no state carries
 * from one test to the next.
 */
package org.seldenia.customerapp.account.payment

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.viewsWithText
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.account.billing.BillingFragment
import org.seldenia.customerapp.account.payment.paybill.PayBillSuccessFragment
import org.seldenia.customerapp.account.payment.paybill.donation.PayBillProjectHelpFragment
import stubs.Rec

/** Paying the bill from the billing tab: by bank account, by card, with a Project Help donation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class PayBillTest {

    @After
    fun stop() = app.shutdown()

    /**
     * Every payment stored for the account. Tests take the count before paying and drop that many
     * afterwards, which relies on new payments coming after the existing ones in the list.
     */
    private fun payments(): List<Rec> = store { where("payments", "account", "1000000001") }

    /** Home, Pay now, the amount screen: [cents] typed as the app reads them; back on the pay-bill screen with Avery's bank account. */
    private fun AccountActivity.startPayment(cents: String) {
        tap("Pay now")
        tap(R.id.payment_amount_target)
        type(R.id.payment_amount_input, cents)
        tap("Select")
        // The bank account's masked label is the cue that the pay-bill screen is back and loaded;
        // without this wait the next taps could land before it renders.
        waitForText("****6789 Checking")
    }

    /** Next on the pay-bill screen, then No thanks to Project Help: the success screen. */
    private fun AccountActivity.payWithoutDonation() {
        tap("Next")
        // Declines the donation offer; next_button then moves on to the success screen.
        tap("No thanks")
        tap(R.id.next_button)
        reachSuccess()
    }

    /** The success screen, past the app-feedback prompt that may open over it. */
    private fun AccountActivity.reachSuccess() {
        waitUntil { screen() is PayBillSuccessFragment }
        // Checked once the success screen is up, and dismissed only if the prompt has opened, so a
        // run without the prompt goes straight on.
        if (viewsWithText(front(), "Enjoying the app?").isNotEmpty()) tap("No thanks")
        waitForText("Payment submitted")
    }

    @Test
    fun payTheBillByBankAccount() {
        val activity = signInToAccount()
        val before = payments().size

        // 1500 cents shows as $15.00 and is stored as 15.0.
        activity.startPayment("1500")
        activity.waitForText("$15.00")
        activity.payWithoutDonation()
        activity.waitForText("First Seldenia Bank")

        // single() fails if the flow stored no payment or more than one, so a duplicate submission
        // is caught here.
        val paid = payments().drop(before).single()
        assertEquals(15.0, paid["amount"])
        assertEquals("Bank account ending 6789", paid["displayName"])

        // Done returns to the billing home, where the balance shown after this payment is checked.
        activity.tap("Done")
        waitUntil { activity.screen() is BillingFragment }
        activity.waitForText("$27.37")
    }

    @Test
    fun payTheBillBySavedCard() {
        val activity = signInToAccount()
        val before = payments().size

        // 2725 cents: shown as $27.25 and stored as 27.25.
        activity.startPayment("2725")
        // Switches from the default bank account to the saved card before paying.
        activity.tap(R.id.payment_method_target)
        activity.tap("Credit or debit card")
        activity.tap(R.id.select_payment_method_button)
        activity.waitForText("VISA")
        activity.waitForText("Expires 12/28")
        activity.payWithoutDonation()
        activity.waitForText("$27.25")

        val paid = payments().drop(before).single()
        assertEquals(27.25, paid["amount"])
        assertEquals("VISA ending 1111", paid["displayName"])
        assertEquals("Card", paid["source"])
    }

    @Test
    fun addAProjectHelpDonationAndSkipItNextTime() {
        val activity = signInToAccount()
        val before = payments().size

        // 2000 cents. The payment stored below stays 20.0, not 23.0, so the $3 donation is kept as
        // a characteristic rather than added to the amount.
        activity.startPayment("2000")
        activity.tap("Next")
        waitUntil { activity.screen() is PayBillProjectHelpFragment }
        activity.tap("$3")
        activity.tap("Don't show this again")
        activity.tap(R.id.next_button)
        activity.reachSuccess()
        activity.waitForText("Includes a $3.00 Project Help donation")

        val paid = payments().drop(before).single()
        assertEquals(20.0, paid["amount"])
        assertEquals(listOf(mapOf("typeCode" to "DONATION", "value" to "3.00")), paid["characteristics"])
        // "Don't show this again" is sent once the payment went through.
        @Suppress("UNCHECKED_CAST")
        fun characteristics() = store { get("persons", "9000000001")!!["characteristics"] } as List<Map<String, Any?>>
        // Polled rather than read once, because the person record only changes after the payment
        // has gone through, and a single read could come too early.
        waitUntil { characteristics().any { it["typeCode"] == "PROJHELP" && it["value"] == "SKIPPED" } }
    }

    @Test
    fun aZeroAmountCannotBePaid() {
        val activity = signInToAccount()
        val before = payments().size

        // 0 cents shows as $0.00, and the pay-bill screen must refuse it before any payment is
        // made.
        activity.startPayment("0")
        activity.waitForText("$0.00")
        // Held so the checks below read this screen even if another fragment comes to the front.
        val landing = activity.front()
        // Waited for, so the check does not read the button before the amount's validation has
        // run.
        waitUntil { !landing.findViewById<View>(R.id.next_button).isEnabled }
        assertEquals("Select your payment amount", landing.findViewById<android.widget.TextView>(R.id.payment_amount).error?.toString())
        assertFalse(landing.findViewById<View>(R.id.next_button).isEnabled)
        // No payment was stored: the count is unchanged.
        assertEquals(before, payments().size)
    }
}
