/*
 * Checks rules the billing screens enforce: a completed payment shows no cancel action, and a
 * final notice that cannot be extended offers no extension and keeps its date. It also checks that
 * the feedback form cannot be sent until it has an issue and real text. Each test checks both what
 * the screen shows and whether the store changed.
 */
package org.seldenia.customerapp.account.billing

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.returnFromOtherApp
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.viewsWithText
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.billing.BillingScreens.choose
import org.seldenia.customerapp.account.billing.BillingScreens.openBillingHome
import org.seldenia.customerapp.account.billing.BillingScreens.openedView
import org.seldenia.customerapp.account.billing.BillingScreens.switchAccount
import org.seldenia.customerapp.account.billing.BillingScreens.tapLink
import org.seldenia.customerapp.account.billing.BillingScreens.waitUntilLoaded

/** The rules the billing tab's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class BillingRulesTest {

    @After
    fun stop() = app.shutdown()

    @Test
    fun aCompletedPaymentOffersNoCancel() {
        val activity = openBillingHome()
        activity.tap("Bills & payments")
        activity.waitForText("Nov 18, 2026")
        // Waiting for the spinner as well makes the tap land on the loaded list, not on one about
        // to be replaced.
        activity.waitUntilLoaded()

        activity.tap("Nov 18, 2026")

        activity.waitForText("Completed")
        assertTrue(viewsWithText(activity.front(), "Cancel payment").isEmpty())
        // assertEquals compares boxed values, so the store must hold the Double 50.0; an Int 50
        // would not be equal.
        assertEquals(50.0, store { get("payments", "4000000002")!!["statusCode"] })
    }

    @Test
    fun aFinalNoticeThatCannotBeExtendedSaysWhomToCall() {
        // The change is made before the home opens, so the notice reads as not extendable from the
        // first load.
        store { get("finalNotices", "1600000001")!!["canExtend"] = false }
        val activity = openBillingHome()
        activity.switchAccount("Account #1000000002\n22 Lake Road")

        activity.tapLink("Your account has a final notice.")

        activity.waitForText("This due date cannot be extended. Call us at 1-800-555-0101 to talk about your options.")
        assertTrue(viewsWithText(activity.front(), "Extend to Jan 5, 2027").isEmpty())
        // The stored due date is unchanged, since no extension was offered.
        assertEquals("2026-12-22T00:00:00.000Z", store { get("finalNotices", "1600000001")!!["currentFinalNoticeDueDate"] })
    }

    @Test
    fun anEmptyFeedbackFormCannotBeSent() {
        val activity = openBillingHome()
        activity.tap("View bill")
        activity.openedView()
        returnFromOtherApp()
        activity.tap("Send feedback")
        val send = activity.findViewById<View>(R.id.submit_outage_report_button)

        assertFalse(send.isEnabled)
        activity.choose(R.id.app_feedback_issue_dropdown, 1)
        // An issue alone is not enough, and text made only of spaces counts as no text.
        assertFalse(send.isEnabled)
        activity.type(R.id.app_feedback_provide_entry, "   ")
        assertFalse(send.isEnabled)
        // Nothing was stored, since the form was never sent.
        assertTrue(store { all("feedback") }.isEmpty())
    }
}
