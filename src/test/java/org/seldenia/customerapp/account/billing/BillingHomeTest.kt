/*
 * Checks the billing home against the data the API server holds: the first account's summary and
 * its bill, and a refresh after the stored balance changes. It also checks switching to the second
 * account and to another address, opening the bill as a PDF, and opening the fiber portal. Each
 * test opens the home through openBillingHome, so it is signed in as avery on account 1000000001.
 * Tests that need other data change the store before that load or between loads, and @After stops
 * the servers.
 */
package org.seldenia.customerapp.account.billing

import android.content.Intent
import android.net.Uri
import java.io.File
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingScreens.openBillingHome
import org.seldenia.customerapp.account.billing.BillingScreens.openedView
import org.seldenia.customerapp.account.billing.BillingScreens.pullToRefresh
import org.seldenia.customerapp.account.billing.BillingScreens.switchAccount

/** The billing home: its summary, switching account and address, the bill, the fiber portal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class BillingHomeTest {

    @After
    fun stop() = app.shutdown()

    @Test
    fun theHomeSummarisesTheStoredAccountAndItsBill() {
        val activity = openBillingHome()

        // The expected text comes from stored values: a balance of 42.37 shows as $42.37, and the
        // bill's due date shows as a short month, day and year.
        val (balance, dueDate) = store { get("accounts", "1000000001")!!["currentBalance"] to get("bills", "3000000003")!!["dueDate"] }
        assertEquals(42.37, balance)
        assertEquals("2026-12-22T00:00:00.000Z", dueDate)
        activity.waitForText("$42.37")
        activity.waitForText("Dec 22, 2026")
        activity.waitForText("101 Elm Street")
    }

    @Test
    fun aPullOnTheHomeShowsTheBalanceTheStoreHoldsNow() {
        val activity = openBillingHome()
        activity.waitForText("$42.37")

        // Changing the store alone does not change the screen; only the pull reloads it. The new
        // 57.5 is shown with two decimals, as $57.50.
        store { get("accounts", "1000000001")!!["currentBalance"] = 57.5 }
        pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.billing_refresh))

        activity.waitForText("$57.50")
    }

    @Test
    fun switchingAccountShowsTheOtherAccountsSummary() {
        val activity = openBillingHome()

        activity.switchAccount("Account #1000000002\n22 Lake Road")

        activity.waitForText("Account #1000000002")
        val balance = store { get("accounts", "1000000002")!!["currentBalance"] }
        assertEquals(58.10, balance)
        activity.waitForText("$58.10")
        // The account is in collections, so its final notice stands in for the past-due notice.
        activity.waitForText("Your account has a final notice. Request a due date extension.")
    }

    @Test
    fun switchingAddressShowsThatAddresssUsage() {
        // The second premise and its usage are added before the home opens, so the first load
        // already lists them under account 1000000001.
        store {
            insert("premises", mapOf("id" to "5000000009", "type" to "RES", "address" to "103 Elm Street Garage", "city" to "Seldenia",
                "state" to "TN", "zip" to "37901", "account" to "1000000001", "characteristics" to listOf<Any>(), "serviceDefinitions" to listOf("E")))
            insert("consumptions", mapOf("premise" to "5000000009", "address" to "103 Elm Street Garage", "serviceAgreementId" to "7000000009",
                "typeCode" to "E", "unitOfMeasure" to "KWH", "descriptionOnBill" to "Garage electric", "quantity" to 120.0, "cost" to "14.20",
                "startDate" to "2026-11-01T00:00:00.000Z", "endDate" to "2026-12-01T00:00:00.000Z"))
        }
        val activity = openBillingHome()
        activity.waitForText("Residential electric")

        activity.tap("Switch address")
        activity.tap("103 Elm Street Garage")

        // Once the address is chosen, the garage's usage line is shown in place of the first
        // premise's residential line.
        activity.waitForText("Garage electric")
        val usage = store { where("consumptions", "premise", "5000000009").map { it["descriptionOnBill"] } }
        assertEquals(listOf("Garage electric"), usage)
    }

    @Test
    fun viewBillOpensTheStoredBillsPdf() {
        val activity = openBillingHome()

        activity.tap("View bill")

        val viewer = activity.openedView()
        assertEquals("application/pdf", viewer.type)
        // The PDF is shared through the app's FileProvider with read permission granted, so an
        // outside viewer can open it.
        assertEquals("org.seldenia.customerapp.fileprovider", viewer.data!!.authority)
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file name is the URI's last segment under filesDir. Reading it as ISO-8859-1 maps
        // every byte to one character, so binary PDF data cannot fail to decode.
        val pdf = File(activity.filesDir, viewer.data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        val bill = store { get("bills", "3000000003")!! }
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("Bill: ${bill["id"]}"))
        // billAmount is formatted with two decimals, so a stored 42.5 would have to appear as
        // Amount billed: $42.50 in the PDF text.
        assertTrue(pdf.contains("Amount billed: $%.2f".format(bill["billAmount"])))
    }

    @Test
    fun theFiberRowOpensTheFiberPortalOfTheSignedInUser() {
        val activity = openBillingHome()

        activity.tap("Fiber internet")

        val portal: Uri = activity.openedView().data!!
        assertEquals("/fiber/portal", portal.path)
        // The portal link carries the username of the newest session, the one the sign-in just
        // made.
        val user = store { all("sessions").last()["username"] }
        assertEquals(user, portal.getQueryParameter("username"))
    }
}
