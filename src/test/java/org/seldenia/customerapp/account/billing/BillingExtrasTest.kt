/*
 * Checks four billing extras end to end through Robolectric: extending a final notice, opening an
 * offer's page and its link, loading the usage web page, and sending app feedback after viewing a
 * bill. Each test opens the billing home with openBillingHome, acts through taps, typing and
 * waits, then reads the resulting records with store to compare them with what the screen showed.
 * The web page tests read the WebView's shadow for the last loaded URL or data. The offers test
 * also feeds a LinkTap to the page's web view client. The app is shut down after every test.
 */
package org.seldenia.customerapp.account.billing

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.returnFromOtherApp
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingScreens.choose
import org.seldenia.customerapp.account.billing.BillingScreens.openBillingHome
import org.seldenia.customerapp.account.billing.BillingScreens.openedView
import org.seldenia.customerapp.account.billing.BillingScreens.switchAccount
import org.seldenia.customerapp.account.billing.BillingScreens.tapLink

/** The final-notice extension, offers, the usage web page and app feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class BillingExtrasTest {

    /**
     * JUnit runs this after each test, so every test starts from a fresh openBillingHome with the
     * app it drives shut down in between.
     */
    @After
    fun stop() = app.shutdown()

    @Test
    fun aFinalNoticeDueDateIsExtended() {
        val activity = openBillingHome()
        // The account row is matched by its full text: the account number and the address, joined
        // by a newline.
        activity.switchAccount("Account #1000000002\n22 Lake Road")

        activity.tapLink("Your account has a final notice.")
        activity.tap("Extend to Jan 5, 2027")
        activity.waitForText("Your due date has been extended to January 5, 2027")
        activity.tap("Done")

        // The !! makes a missing final notice fail the test at once instead of giving null to the
        // assertions below.
        val notice = store { get("finalNotices", "1600000001")!! }
        // After one extension the notice can no longer be extended. The stored date is an ISO
        // timestamp, while the screens show "January 5, 2027" and "Jan 5, 2027".
        assertEquals(false, notice["canExtend"])
        assertEquals("2027-01-05T00:00:00.000Z", notice["currentFinalNoticeDueDate"])
        activity.waitForText("Your due date has been extended to Jan 5, 2027. View details.")
    }

    @Test
    fun theOffersOfTheAccountOpenWithTheirPageAndLink() {
        val activity = openBillingHome()

        activity.tap("Offers & promotions")

        activity.waitForText("Round It Up")
        activity.waitForText("Levelized billing")
        activity.waitForText("Round your bill up to help neighbors in need.")
        activity.tap("Learn more")
        val promotion = store { all("promotions").first { it["title"] == "Round It Up" } }
        // The toolbar taking the offer's title is the sign that its page is open. The ?. allows
        // for the toolbar not being found yet while waiting.
        waitUntil { activity.findViewById<MaterialToolbar>(R.id.toolbar)?.title == "Round It Up" }
        val page = activity.findViewById<WebView>(R.id.promotion_web_view)
        // The page is filled with loadDataWithBaseURL using the stored body as its data, not
        // loaded from a URL.
        assertEquals(promotion["body"], shadowOf(page).lastLoadDataWithBaseURL.data)
        val link = Uri.parse("https://www.utility.example/round-it-up")
        assertTrue((promotion["body"] as String).contains(link.toString()))
        // True means the web view does not load the link itself. The next line checks that the
        // link went out as the data of a view instead.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, LinkTap(link)))
        assertEquals(link, activity.openedView().data)
    }

    @Test
    fun theUsagePageOpensForTheMeterWithTheSessionCookie() {
        val activity = openBillingHome()

        activity.tap("Usage details")

        val page = activity.findViewById<WebView>(R.id.usage_details_web_view)
        // lastLoadedUrl stays null until the page is given a URL, so the test waits before parsing
        // it.
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        val url = Uri.parse(shadowOf(page).lastLoadedUrl)
        assertEquals("/customer/standalone-usage-graph", url.path)
        assertEquals("1000000001", url.getQueryParameter("account"))
        assertEquals("5000000001", url.getQueryParameter("premise"))
        // single fails unless exactly one service point of this premise is flagged hasSmartMeter,
        // and the URL must name that one.
        val meter = store { where("servicePoints", "premise", "5000000001").single { "hasSmartMeter" in it["flags"] as List<*> } }
        assertEquals(meter["id"], url.getQueryParameter("servicePoint"))
        val session = store { all("sessions").last { it["username"] == "avery" }["id"] }
        val cookies = CookieManager.getInstance().getCookie("https://test.utility.example/")
        // getCookie returns pairs joined by ";", so each is trimmed before matching "session=<id>"
        // exactly. The full cookie string is the failure message.
        assertTrue(cookies, cookies.split(";").map { it.trim() }.contains("session=$session"))
    }

    @Test
    fun aSewerMeterOpensItsUsageAsWastewater() {
        // The service point is changed before billing opens, so the usage page is built from the
        // S-RES type and is expected to carry utilityCode WW.
        store { get("servicePoints", "6000000001")!!["type"] = "S-RES" }
        val activity = openBillingHome()

        activity.tap("Usage details")

        val page = activity.findViewById<WebView>(R.id.usage_details_web_view)
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        assertEquals("WW", Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("utilityCode"))
    }

    @Test
    fun feedbackAfterViewingTheBillIsStored() {
        val activity = openBillingHome()
        activity.tap("View bill")
        // View bill leaves the app. Coming back from the other app is what makes the "Enjoying the
        // app?" prompt expected.
        activity.openedView()
        returnFromOtherApp()

        activity.waitForText("Enjoying the app?")
        activity.tap("Send feedback")
        // Submit stays disabled until an issue is chosen and feedback is typed.
        assertFalse(activity.findViewById<android.view.View>(R.id.submit_outage_report_button).isEnabled)
        // Index 0 is the first issue in the dropdown, which is expected to be stored as "Billing
        // and payments".
        activity.choose(R.id.app_feedback_issue_dropdown, 0)
        activity.type(R.id.app_feedback_provide_entry, "The bill opened right away.")
        activity.tap(R.id.submit_outage_report_button)

        activity.waitForText("Thank you for your feedback!")
        val feedback = store { all("feedback").single() }
        assertEquals("The bill opened right away.", feedback["feedback"])
        assertEquals("Billing and payments", feedback["feedbackType"])
        assertEquals("1000000001", feedback["account"])
    }

    /** A tap on a link of a web page, as the web view reports it. */
    private class LinkTap(private val link: Uri) : WebResourceRequest {
        /**
         * These values describe a plain user click on a link in the main page: not a redirect,
         * made with a gesture, a GET, and no headers.
         */
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
