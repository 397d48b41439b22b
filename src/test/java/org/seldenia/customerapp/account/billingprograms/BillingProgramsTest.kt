/*
 * Tests each billing and payment program flow on AccountActivity. Every test signs in and opens
 * the programs list, then drives the screens by tapping texts and ids through AppDriver. It checks
 * two things: the rows the list ends up showing, read by programRows, and the records left in the
 * data store, read through store, account and flags. assertRows and tapLink wait for the list or
 * the link, because these load after a screen opens. The stored numbers the assertions use, such
 * as avery's balance of 42.37 and drew's AutoPay payment of 120.0, come from the store's starting
 * data.
 */
package org.seldenia.customerapp.account.billingprograms

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.seldenia.customerapp.AppDriver.dump
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.idle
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
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgramsFragment
import stubs.characteristic

/**
 * The billing and payment programs, each from the billing tab after sign-in: avery's
 * account 1000000001 is in none of them; drew's account 1000000005 is in AutoPay, levelized
 * billing, paperless billing and Round It Up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class BillingProgramsTest {

    @After
    fun stop() = app.shutdown()

    /**
     * toMap copies the stored record, so the values are those at the moment of the call, and each
     * assertion reads the record again; !! fails if there is no such account.
     */
    private fun account(id: String) = store { get("accounts", id)!!.toMap() }

    /**
     * The cast checks only that the value is a List; the types of its elements are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun flags(id: String) = account(id)["flags"] as List<String>

    private fun openPrograms(username: String = "avery", password: String = "Avery#2026"): AccountActivity =
        signInToAccount(username, password).also { it.tap("Billing & payment programs") }

    /** The rows of the programs list shown: each title, with ": Enrolled" where it shows so. */
    private fun AccountActivity.programRows(): List<String> {
        // Another screen in front gives an empty list, so assertRows keeps waiting instead of
        // failing on a missing RecyclerView.
        if (screen() !is BillingProgramsFragment) return emptyList()
        val list = findViewById<RecyclerView>(R.id.items_list)
        // Only the rows that are laid out are children of the list; the h2000dp qualifier makes
        // the screen tall enough that every program row is one.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val title = row.findViewById<TextView>(R.id.title).text.toString()
            // isShown also requires the row and its ancestors to be visible, so an indicator that
            // is hidden anywhere up the tree reads as not enrolled.
            if (row.findViewById<TextView>(R.id.enrolled_indicator).isShown) "$title: Enrolled" else title
        }
    }

    /** Waits until the programs list shows [rows], which the list loads after it opens. */
    private fun AccountActivity.assertRows(vararg rows: String) {
        // runCatching swallows a timeout, so the assertEquals below reports the expected and
        // actual rows, with the screen and a dump of the views, instead of a bare timeout.
        runCatching { waitUntil { programRows() == rows.toList() } }
        assertEquals("${screen()}\n${dump()}", rows.toList(), programRows())
    }

    /** Taps the link in the text [text] (a span of it, or the whole of it). */
    private fun Activity.tapLink(text: String) {
        var view: TextView? = null
        // The variable is set inside the wait; the cast fails if the first view with this text is
        // not a TextView.
        waitUntil { view = viewsWithText(front(), text).firstOrNull() as TextView?; view != null }
        val spanned = view!!.text as Spanned
        // The text must be Spanned and hold exactly one ClickableSpan: no span, or two spans,
        // fails in single().
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(view!!)
        idle()
    }

    /**
     * Only the account activity is handled; any other activity fails in the cast.
     */
    private fun Activity.back() {
        (this as AccountActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun enrollInAutoPayWithTheStoredBankAccountPayingTheBalanceFirst() {
        val activity = openPrograms()
        activity.tap("AutoPay")
        activity.tapLink("To learn more about AutoPay, visit our website.")
        // nextStartedActivity takes the most recently started intent, here the one the website
        // link started.
        assertEquals("https://www.customerapp.example/autopay", shadowOf(activity).nextStartedActivity.dataString)
        activity.tap("Enroll in AutoPay")
        activity.tapLink("By enrolling, you agree to the AutoPay terms and conditions.")
        activity.tapLink("Questions about AutoPay? Call customer service.")
        // The call link starts an intent whose data is the customer service number as a tel: URI.
        assertEquals("tel:1-800-555-0100", shadowOf(activity).nextStartedActivity.dataString)
        activity.back()
        activity.tap("Checking account ending in 6789")
        activity.tap("Next")
        // The backslash keeps the dollar sign literal in a Kotlin string.
        activity.waitForText("Remaining balance: \$42.37")
        activity.tap("Pay now and enroll")
        activity.waitForText("Enrolled in AutoPay")
        activity.tap("Done")

        activity.assertRows("AutoPay: Enrolled")
        assertTrue("autoPay" in flags("1000000001"))
        // Numbers come back from the store as Doubles, so the assertions compare with 0.0 and
        // 30.0: an Integer would not equal them.
        assertEquals(0.0, account("1000000001")["currentBalance"])
        store {
            assertEquals(false, get("bankAccounts", "8000000001")!!["selectPay"])
            // The balance of 42.37 is paid first, and exactly one of the account's payments has
            // that status.
            assertEquals(42.37, where("payments", "account", "1000000001").single { it["statusCode"] == 30.0 }["amount"])
        }
    }

    @Test
    fun aNewBankAccountEnteredForAutoPayIsTheOneShownAndCharged() {
        val activity = openPrograms()
        activity.tap("AutoPay")
        activity.tap("Enroll in AutoPay")
        activity.tap("New savings or checking account")
        activity.type(R.id.payment_type_list, "Checking")
        activity.type(R.id.routing_number_entry, "264070009")
        activity.type(R.id.account_number_entry, "11223344")
        activity.tap("Next")
        activity.waitForText("Remaining balance: \$42.37")
        // The account's details arrive apart from the balance, so the label fills a moment later.
        val label = activity.findViewById<TextView>(R.id.payment_account_label)
        waitUntil { label.text.isNotEmpty() }
        val shown = label.text.toString()
        // The shown label is the assertion message, so a failure prints what the label said.
        assertTrue(shown, shown.endsWith("3344"))
        activity.tap("Pay now and enroll")
        activity.waitForText("Enrolled in AutoPay")

        store {
            // single fails unless exactly one bank account of the account has the number that was
            // typed.
            val newAccount = where("bankAccounts", "account", "1000000001").single { it["bankAccountNumber"] == "11223344" }
            assertEquals(false, newAccount["selectPay"])
        }
        assertTrue("autoPay" in flags("1000000001"))
    }

    @Test
    fun changeTheAutoPayBankAccountThenUnenroll() {
        val activity = openPrograms("drew", "Drew#2026")
        activity.tap("AutoPay")
        // The account ending 0111 is drew's AutoPay account before the change.
        activity.waitForText("****0111")
        activity.tap(R.id.update_bank_account_target)
        activity.type(R.id.payment_type_list, "Savings")
        activity.type(R.id.routing_number_entry, "053100300")
        activity.type(R.id.account_number_entry, "4455667788")
        activity.tap("Next")
        // Drew's scheduled AutoPay payment is made anew from the new bank account.
        activity.tap("New account: ****7788 Savings")
        activity.tap("Save")
        activity.tap("OK")
        activity.assertRows("AutoPay: Enrolled")
        activity.tap("AutoPay")
        activity.waitForText("****7788")
        store {
            val bank = where("bankAccounts", "account", "1000000005").single()
            // The id is still 8000000003 while the number, routing number and type are new, so the
            // bank record is changed in place; single() also shows that no second record was
            // added.
            assertEquals(listOf("8000000003", "4455667788", "053100300", "Savings", false),
                listOf(bank["id"], bank["bankAccountNumber"], bank["routingNumber"], bank["bankAccountType"], bank["selectPay"]))
            val payment = where("payments", "account", "1000000005").single()
            // All the fields are compared as one list, so a failure shows every field of the
            // remade payment at once.
            assertEquals(listOf("Bank account ending 7788", 120.0, "2027-01-02T00:00:00.000Z", 15.0),
                listOf(payment["displayName"], payment["amount"], payment["date"], payment["statusCode"]))
        }
        assertTrue("autoPay" in flags("1000000005"))

        activity.tap("Cancel enrollment")
        activity.tap("Unenroll")
        activity.tap("Cancel pending payment")
        activity.tap("Save")
        activity.tap("Unenroll")
        activity.tap("OK")
        activity.assertRows("One-time payment", "AutoPay")
        assertFalse("autoPay" in flags("1000000005"))
        store {
            assertEquals(true, get("bankAccounts", "8000000003")!!["selectPay"])
            // Cancelling the pending payment removes drew's only payment.
            assertTrue(where("payments", "account", "1000000005").isEmpty())
        }
        // The cancelled payment of 120.0 is not charged, so the balance stays at 120.0.
        assertEquals(120.0, account("1000000005")["currentBalance"])
    }

    @Test
    fun theListShowsTheProgramsOfEachAccount() {
        val activity = openPrograms()
        // The list opens on the payment programs; billing_button and giving_button switch it to
        // the other groups.
        activity.assertRows("One-time payment", "AutoPay")
        activity.tap(R.id.billing_button)
        activity.assertRows("Levelized billing", "Paperless billing")
        activity.tap(R.id.giving_button)
        activity.assertRows("Round It Up", "Project Help")

        // Back leaves the programs list for the account screen, where Switch account is.
        activity.back()
        activity.tap("Switch account")
        // The row's text is the account number and the address on two lines, hence the newline.
        activity.tap("Account #1000000002\n22 Lake Road")
        activity.tap("Billing & payment programs")
        activity.tap(R.id.billing_button)
        activity.assertRows("Levelized billing", "Paperless billing: Enrolled")
    }

    @Test
    fun enrollInLevelizedBilling() {
        val activity = openPrograms()
        activity.tap(R.id.billing_button)
        activity.tap("Levelized billing")
        activity.waitForText("\$130.68")
        // Each label names the amount beside it: the estimate, and the highest recent bill.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Comparing the four texts as one list checks that each label sits beside its amount.
        assertEquals(listOf("With levelized billing", "\$130.68", "Highest bill in the last 3 months", "\$142.37"),
            listOf(text(R.id.with_levelized_label), text(R.id.with_levelized_amount), text(R.id.without_levelized_label), text(R.id.without_levelized_amount)))
        activity.tapLink("By enrolling you agree to the levelized billing terms and conditions.")
        activity.waitForText("Levelized billing terms and conditions")
        activity.back()
        activity.tap("Enroll")
        // Enroll is tapped twice: once on the program screen and once more to confirm.
        activity.tap("Enroll")

        activity.assertRows("Levelized billing: Enrolled", "Paperless billing")
        // Enrolling in levelized billing stores the estimate shown, 130.68, as the recurring
        // charge, along with the AVGBILL characteristic.
        assertEquals("YES", store { get("accounts", "1000000001")!!.characteristic("AVGBILL") })
        assertEquals(130.68, account("1000000001")["recurringChargeAmount"])
    }

    @Test
    fun cancelLevelizedBilling() {
        val activity = openPrograms("drew", "Drew#2026")
        activity.tap(R.id.billing_button)
        activity.tap("Levelized billing")
        // Waiting for the estimate means the screen's amounts have loaded before the bill amount
        // is read.
        activity.waitForText("\$131.40")
        // Drew's latest bill asks for $120.00.
        assertEquals("\$120.00", activity.findViewById<TextView>(R.id.levelized_bill_amount).text.toString())
        activity.tap("Cancel")
        activity.tap("Unenroll")
        activity.tap("OK")

        activity.assertRows("Levelized billing", "Paperless billing: Enrolled")
        assertEquals(null, store { get("accounts", "1000000005")!!.characteristic("AVGBILL") })
        // Cancelling levelized billing sets the recurring charge back to 0.0.
        assertEquals(0.0, account("1000000005")["recurringChargeAmount"])
    }

    @Test
    fun enrollInPaperlessBilling() {
        val activity = openPrograms()
        activity.tap(R.id.billing_button)
        activity.tap("Paperless billing")
        activity.tapLink("Paperless billing terms and conditions")
        activity.waitForText("Paperless billing terms and conditions")
        activity.back()
        activity.tap("Enroll")
        activity.tap("Enroll")
        // After enrolling, the test waits for the programs list to be in front again, then picks
        // the billing tab before reading the rows.
        waitUntil { activity.screen() is BillingProgramsFragment }
        activity.tap(R.id.billing_button)

        activity.assertRows("Levelized billing", "Paperless billing: Enrolled")
        // Paperless billing is kept as the account's bill route type.
        assertEquals("PAPRLESS", account("1000000001")["billRouteType"])
    }

    @Test
    fun changeThePaperlessEmailThenCancelPaperless() {
        val activity = openPrograms("drew", "Drew#2026")
        activity.tap(R.id.billing_button)
        activity.tap("Paperless billing")
        activity.waitForText("drew.parker@example.com")
        activity.tap(R.id.update_email_target)
        activity.type(R.id.update_preferred_email_edit_text, "drew.p@example.com")
        activity.tap("Save")
        activity.tap("OK")
        store {
            // The new address is written both to the person and to that person's email contact
            // method.
            assertEquals("drew.p@example.com", get("persons", "9000000004")!!["emailAddress"])
            assertEquals("drew.p@example.com", where("contactMethods", "personId", "9000000004").single { it["deliveryMethod"] == "email" }["destination"])
        }

        activity.tap("Paperless billing")
        activity.waitForText("drew.p@example.com")
        activity.tap("Cancel")
        activity.tap("Unenroll")
        waitUntil { activity.screen() is BillingProgramsFragment }
        activity.tap(R.id.billing_button)
        activity.assertRows("Levelized billing: Enrolled", "Paperless billing")
        // Cancelling paperless billing sets the route type back to MAILSA.
        assertEquals("MAILSA", account("1000000005")["billRouteType"])
    }

    @Test
    fun joinRoundItUp() {
        val activity = openPrograms()
        activity.tap(R.id.giving_button)
        activity.tap("Round It Up")
        activity.tap("Enroll")
        activity.tap("Enroll")

        activity.assertRows("Round It Up: Enrolled", "Project Help")
        // Joining Round It Up sets the ROUND UP characteristic on the account.
        assertEquals("YES", store { get("accounts", "1000000001")!!.characteristic("ROUND UP") })
    }

    @Test
    fun leaveRoundItUpCreditingTheContributions() {
        val activity = openPrograms("drew", "Drew#2026")
        activity.tap(R.id.giving_button)
        activity.tap("Round It Up")
        activity.tap("Cancel enrollment")
        activity.tap("Credit donations to my account")
        activity.tap("Unenroll")
        activity.tap("Unenroll")

        activity.assertRows("Round It Up", "Project Help")
        assertEquals(null, store { get("accounts", "1000000005")!!.characteristic("ROUND UP") })
        // Crediting the donations leaves the balance at -0.56, a credit on the account.
        assertEquals(-0.56, account("1000000005")["currentBalance"])
    }

    @Test
    fun prePayIsJoinedByPhone() {
        // PrePay enrollment is offered where the app settings' feature flag allows it.
        store {
            @Suppress("UNCHECKED_CAST")
            val flags = get("applicationSettings", "customer-native-android")!!["featureFlags"] as MutableMap<String, Any?>
            // The map is changed in place and before sign-in, so the app sees the flag when it
            // loads its settings.
            flags["enable_customer_mobile_prepay_enroll"] = true
        }
        val activity = openPrograms()
        activity.tap(R.id.billing_button)
        activity.assertRows("Levelized billing", "Paperless billing", "PrePay")
        activity.tap("PrePay")
        activity.tapLink("To learn more about PrePay, visit our website.")
        // The PrePay website link starts an intent of its own, taken here as the most recent one.
        assertEquals("https://test.utility.example/prepay", shadowOf(activity).nextStartedActivity.dataString)
        activity.waitForText("To enroll in PrePay, call customer service.")
        activity.tap("Call")

        val dial = shadowOf(activity).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1-800-555-0100", dial.dataString)
    }

    @Test
    fun autoPayEnrollmentNeedsAFullBankAccountAndAChosenMethod() {
        val activity = openPrograms()
        activity.tap("AutoPay")
        activity.tap("Enroll in AutoPay")
        // The button is looked up once, and its state is read after each change to the entries.
        val submit = activity.findViewById<View>(R.id.submit_button)

        // Nothing chosen: Submit is refused with a message, and nothing is stored.
        activity.tap("Next")
        activity.waitForText("We couldn't save your payment method. Please call customer service.")
        activity.tap("OK")
        assertFalse("autoPay" in flags("1000000001"))
        // The refused submit leaves the account with only the bank account it already had.
        assertEquals(1, store { where("bankAccounts", "account", "1000000001").size })

        // A new bank account: Submit waits for a 9-digit routing number and a 5-digit account number.
        activity.tap("New savings or checking account")
        activity.type(R.id.payment_type_list, "Checking")
        // An 8-digit routing number keeps Submit disabled; with the ninth digit, at 526, it
        // becomes enabled.
        activity.type(R.id.routing_number_entry, "26407000")
        activity.type(R.id.account_number_entry, "11223344")
        assertFalse(submit.isEnabled)
        activity.type(R.id.routing_number_entry, "264070009")
        assertTrue(submit.isEnabled)
        // Cutting the account number to 4 digits disables Submit again.
        activity.type(R.id.account_number_entry, "1122")
        assertFalse(submit.isEnabled)
    }
}
