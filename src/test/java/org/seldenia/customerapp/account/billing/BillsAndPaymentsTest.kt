/*
 * Drives the billing screens of a signed-in account by taps and text waits, and checks what they
 * show against records read back from the shared store. Each test opens the billing home first and
 * seeds or edits store records where it needs other data. After an action, a test reads the store
 * again to see what changed. The app is shut down after every test, so the next one starts from a
 * fresh app and store.
 */
package org.seldenia.customerapp.account.billing

import java.io.File
import java.time.LocalDate
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.viewsWithText
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingScreens.openBillingHome
import org.seldenia.customerapp.account.billing.BillingScreens.openedView
import org.seldenia.customerapp.account.billing.BillingScreens.waitUntilLoaded

/** Bill and payment history, a payment and its cancelling, PrePay usage and payments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class BillsAndPaymentsTest {

    @After
    fun stop() = app.shutdown()

    /**
     * Casts the stored value to Double, so an integer or null amount throws. Locale.US fixes the
     * dollar sign, comma grouping and decimal point whatever the device locale: 1234.5 becomes
     * "$1,234.50" and 142.37 becomes "$142.37".
     */
    private fun money(amount: Any?) = String.format(Locale.US, "$%,.2f", amount as Double)

    @Test
    fun theHistoryListsTheStoredBillsAndPaymentsAndABillOpensItsPdf() {
        val activity = openBillingHome()

        activity.tap("Bills & payments")

        // Bills keep their amount under billAmount and payments under amount, so the elvis takes
        // whichever the record has. The six formatted amounts are what the history must show, and
        // their order is not checked.
        val amounts = store { (where("bills", "account", "1000000001") + where("payments", "account", "1000000001")).map { money(it["billAmount"] ?: it["amount"]) } }
        assertEquals(6, amounts.size)
        amounts.forEach { activity.waitForText(it) }
        activity.waitUntilLoaded()
        activity.tap("$142.37")
        // The tapped bill is opened as a file in the app's files directory, named by the last
        // segment of the viewed URI. ISO_8859_1 maps every byte to one character, so the binary
        // PDF reads without decoding errors and its plain text can be searched.
        val pdf = File(activity.filesDir, activity.openedView().data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.contains("Bill: 3000000003"))
    }

    @Test
    fun aScheduledPaymentIsCancelled() {
        val activity = openBillingHome()
        activity.tap("Bills & payments")
        activity.waitForText("$100.00")
        activity.waitUntilLoaded()

        activity.tap("$100.00")
        activity.waitForText("Bank account ending 6789")
        activity.tap("Cancel payment")
        activity.tap("Yes")

        // The app updates the store and the screen asynchronously, so both are polled: first for
        // the payment record to be deleted, then for the cancel button to leave the front screen.
        waitUntil { store { get("payments", "4000000003") } == null }
        waitUntil { viewsWithText(activity.front(), "Cancel payment").isEmpty() }
        // The cancelled 100.00 is added back to the 42.37 balance, giving 142.37. The 0.001 delta
        // absorbs floating-point rounding.
        assertEquals(42.37 + 100.0, store { get("accounts", "1000000001")!!["currentBalance"] as Double }, 0.001)
    }

    @Test
    fun aPrePayAccountListsItsUsageAndPaymentsAndAUsageRowOpensItsDetails() {
        // Midnight UTC two days ago, in the same ISO form as the store's other dates, such as
        // "2027-01-02T00:00:00.000Z".
        val billDate = LocalDate.now().minusDays(2).toString() + "T00:00:00.000Z"
        store {
            get("accounts", "1000000001")!!.apply { put("billCycle", "PRPY"); put("currentBalance", -75.0); put("totalBalance", -75.0) }
            // This usage row is the one tapped below: its total shows as "$8.64", and its details
            // show the electric and water usages.
            insert("usageHistorySummaries", mapOf("billId" to "3000000010", "accountId" to "1000000001", "billDate" to billDate,
                "totalAmount" to 8.64, "electricUsage" to "71 kWh", "waterUsage" to "0.4 CCF"))
        }
        val activity = openBillingHome()

        activity.tap("Usage & payments")

        activity.waitForText("$75.00")
        // The mean daily cost of the three billing periods before: (131.22 / 30 + 118.45 / 31 + 142.37 / 30) / 3.
        activity.waitForText("You are using about $4.31 per day on average.")
        activity.waitForText("$8.64")
        store { where("payments", "account", "1000000001").map { money(it["amount"]) } }.forEach { activity.waitForText(it) }
        activity.waitUntilLoaded()
        activity.tap("$8.64")
        activity.waitForText("71 kWh")
        activity.waitForText("0.4 CCF")
    }
}
