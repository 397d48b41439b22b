/*
 * Drives the billing tab's payment methods screen and checks the rows it shows, the intents and
 * screens its other ways to pay open, and the bank account and card records kept in the store.
 * openPaymentMethods waits for the list to load, reopenPaymentMethods reloads it after an edit,
 * and removeSavedMethod goes through a row's options menu and then the confirmation. Cards go
 * through submitCardPage, which posts the entered card fields over HTTP to the page the WebView
 * loaded and hands that page's reply to the app's JavaScript bridge by hand. Each test starts from
 * sign-in, and the app is shut down after it.
 */
package org.seldenia.customerapp.account.payment

import android.content.Intent
import android.view.View
import android.webkit.WebView
import events.PendingEvents
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.seldenia.customerapp.AppDriver.app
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
import org.seldenia.customerapp.account.billing.BillingFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PayByMailFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PayByPhoneFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodFragment
import org.seldenia.customerapp.account.billing.paymentmethod.bankaccount.BankAccountFormFragment
import org.seldenia.customerapp.account.locations.payment.FenriFenFragment
import stubs.Rec

/** The payment methods screen of the billing tab: saved methods and other ways to pay, bank account, cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class PaymentMethodsTest {

    @After
    fun stop() = app.shutdown()

    private fun AccountActivity.openPaymentMethods() {
        tap("Payment method")
        // Loaded once its rows show: Avery's card is always among them.
        waitUntil { screen() is PaymentMethodFragment && viewsWithText(front(), "VISA").isNotEmpty() }
    }

    /**
     * Back to the billing home and into the payment methods again. The list reloads both when it is
     * left for another screen and when it shows again; a test that finishes that screen faster than
     * any user could may see the first, older answer land last, so it reads a list opened afresh.
     */
    private fun AccountActivity.reopenPaymentMethods() {
        onBackPressedDispatcher.onBackPressed()
        waitUntil { screen() is BillingFragment }
        openPaymentMethods()
    }

    /** Avery's bank account, opened from the payment methods for editing. */
    private fun AccountActivity.openBankAccountForm() {
        openPaymentMethods()
        tap("First Seldenia Bank")
        waitUntil { screen() is BankAccountFormFragment }
    }

    /**
     * Cards stored for the signed-in person. Their numbers are kept masked down to the last four
     * digits, as the assertions below expect.
     */
    private fun averysCards(): List<Rec> = store { where("paymentMethods", "_person", "9000000001") }

    /**
     * Bank accounts stored for the account, with their full account and routing numbers.
     */
    private fun averysBankAccounts(): List<Rec> = store { where("bankAccounts", "account", "1000000001") }

    /** The options menu of the saved method showing [text]: its one item, Remove, and the confirmation. */
    private fun AccountActivity.removeSavedMethod(text: String) {
        waitForText(text)
        // single() requires exactly one view with this text; two rows sharing a label would fail
        // here.
        var row = viewsWithText(front(), text).single()
        // Climbs from the text view through its ancestors until one holds the options button; that
        // ancestor is the row.
        while (row.findViewById<View>(R.id.payment_method_options_button) == null) row = row.parent as View
        row.findViewById<View>(R.id.payment_method_options_button).performClick()
        // idle lets the popup open before Robolectric's latest popup menu is read.
        idle()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow exposes the listener the app set, so picking the menu item is a direct call
        // to that listener with the first item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        idle()
        tap("Remove")
    }

    /**
     * Plays the card processor's page in the card screen's WebView, which runs no script here: the
     * user submits [card] on the page the app loaded, and the page's answer calls the app's bridge.
     */
    private fun AccountActivity.submitCardPage(card: Map<String, String>) {
        var web: WebView? = null
        // Polls until the card screen's WebView exists and has been asked to load a URL. The
        // assignment inside the lambda keeps that view for the steps below.
        waitUntil { web = front().findViewById(R.id.credit_card_iframe_web_view); web?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(web).lastLoadedUrl
        // Fires the page-finished callback by hand, as a real WebView would after loading, so the
        // app reacts as it does once the page is up.
        shadowOf(web).webViewClient.onPageFinished(web, page)
        val form = FormBody.Builder().apply { card.forEach { (k, v) -> add(k, v) } }.build()
        // Posts the card fields as a form to the very URL the app loaded and reads the HTML reply.
        // use closes the response afterwards.
        val answer = OkHttpClient().newCall(Request.Builder().url(page).post(form).build()).execute().use { it.body.string() }
        // The regex takes the single-quoted argument of the reply's bridge call, so that argument
        // can hold no quote. The !! fails the test when the reply has no such call.
        val posted = Regex("""creditCardIframeBridge\.postMessage\('([^']*)'\)""").find(answer)!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("creditCardIframeBridge") as PendingEvents).postMessage(posted)
        // The app returns to the payment methods list once the bridge message is handled.
        waitUntil { screen() is PaymentMethodFragment }
    }

    @Test
    fun savedMethodsAndOtherWaysToPay() {
        val activity = signInToAccount()
        activity.openPaymentMethods()

        activity.waitForText("First Seldenia Bank")
        activity.waitForText("****6789 Checking")
        activity.waitForText("VISA")
        activity.waitForText("****1111")
        // Stored numbers are masked as twelve asterisks followed by the last four digits, matching
        // the ****1111 row.
        assertEquals(listOf("************1111"), averysCards().map { it["cardNumber"] })

        activity.tap("Pay by phone")
        waitUntil { activity.screen() is PayByPhoneFragment }
        activity.tap("Call")
        // Robolectric records the started dial intent instead of opening a dialer, so its action
        // and number can be checked.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1-800-555-0199", dial.data.toString())
        // Back from each detail screen returns to the list, so the next row can be tapped.
        activity.onBackPressedDispatcher.onBackPressed()

        activity.tap("Pay by mail")
        waitUntil { activity.screen() is PayByMailFragment }
        activity.waitForText("Mail your check or money order")
        activity.onBackPressedDispatcher.onBackPressed()

        activity.tap("Pay in person")
        waitUntil { activity.screen() is FenriFenFragment }
    }

    @Test
    fun editRemoveAndAddTheBankAccount() {
        val activity = signInToAccount()
        activity.openBankAccountForm()
        // A new twelve-digit number. The list later shows only its last four, as ****2333.
        activity.type(R.id.account_number_entry, "000111222333")
        activity.tap("Save payment method")
        // Avery's scheduled payment: it is drafted from the changed account.
        activity.tap("Current account: ****6789 Checking")
        activity.tap("Save")
        activity.waitForText("Your bank account was saved.")
        activity.tap("Done")
        waitUntil { activity.screen() is PaymentMethodFragment }
        activity.reopenPaymentMethods()
        activity.waitForText("****2333 Checking")
        // The store keeps the full number, unmasked.
        assertEquals(listOf("000111222333"), averysBankAccounts().map { it["bankAccountNumber"] })

        activity.removeSavedMethod("****2333 Checking")
        // Removing raises the scheduled payment drawn on this account; cancelling it first lets
        // the removal go on.
        activity.tap("Cancel pending payment")
        activity.tap("Save")
        activity.tap("Remove")
        activity.waitForText("Your bank account was removed.")
        activity.tap("Done")
        waitUntil { activity.screen() is PaymentMethodFragment }
        // Checked on the store at once. The list itself is reopened below, before the new account
        // is added.
        assertTrue(averysBankAccounts().isEmpty())
        activity.reopenPaymentMethods()

        activity.tap(R.id.add_payment_method_button)
        activity.tap("New savings or checking account")
        activity.tap(R.id.select_payment_button)
        waitUntil { activity.screen() is BankAccountFormFragment }
        // The type list takes typed text here, choosing Savings.
        activity.type(R.id.payment_type_list, "Savings")
        activity.type(R.id.routing_number_entry, "053100300")
        activity.type(R.id.account_number_entry, "000555666777")
        activity.tap("Save payment method")
        activity.tap("Done")
        waitUntil { activity.screen() is PaymentMethodFragment }
        activity.reopenPaymentMethods()
        activity.waitForText("Tri-County Savings")
        // single() also proves the earlier account is gone and only the new one remains.
        val added = averysBankAccounts().single()
        assertEquals("000555666777", added["bankAccountNumber"])
        assertEquals("Savings", added["bankAccountType"])
    }

    @Test
    fun addUpdateAndRemoveACard() {
        val activity = signInToAccount()
        activity.openPaymentMethods()

        activity.tap(R.id.add_payment_method_button)
        // The spaced number is submitted as a user would type it. The stored card is matched later
        // in its masked form.
        activity.submitCardPage(mapOf("cardHolderName" to "Avery Quinn", "cardNumber" to "4242 4242 4242 4242",
            "cardExpirationMonth" to "7", "cardExpirationYear" to "2030"))
        activity.reopenPaymentMethods()
        activity.waitForText("****4242")
        // The single-digit month shows zero-padded, with a two-digit year.
        activity.waitForText("Expires 07/30")
        // Its id is kept so the same card can be found after it is updated.
        val added = averysCards().single { it["cardNumber"] == "************4242" }

        // Tapping the card row opens the card page again, this time to update that card.
        activity.tap("****4242")
        activity.submitCardPage(mapOf("cardHolderName" to "Avery Quinn", "cardNumber" to "4242424242424242",
            "cardExpirationMonth" to "9", "cardExpirationYear" to "2031"))
        activity.reopenPaymentMethods()
        activity.waitForText("Expires 09/31")
        // The store keeps the month as the padded string 09, although 9 was sent.
        assertEquals("09", store { get("paymentMethods", added["id"] as String)!!["cardExpirationMonth"] })

        activity.removeSavedMethod("****4242")
        // Polled because removal reaches the store asynchronously. Afterwards only the card saved
        // before the test remains.
        waitUntil { averysCards().none { it["id"] == added["id"] } }
        assertEquals(listOf("************1111"), averysCards().map { it["cardNumber"] })
    }

    @Test
    fun aMalformedRoutingNumberCannotBeSavedAndAnUnknownOneIsRefused() {
        val activity = signInToAccount()
        activity.openBankAccountForm()
        // The Save button is looked up once and read again after each entry.
        val save = activity.front().findViewById<View>(R.id.save_payment_method_button)

        // Five digits keep Save disabled.
        activity.type(R.id.routing_number_entry, "26407")
        assertFalse(save.isEnabled)
        // Nine digits pass the form's check and enable Save, but the save itself is refused.
        activity.type(R.id.routing_number_entry, "011000015")
        assertTrue(save.isEnabled)
        activity.tap("Save payment method")
        activity.waitForText("We couldn't save your payment method. Please call customer service.")
        // The stored routing number is unchanged by the refused save.
        assertEquals("264070009", averysBankAccounts().single()["routingNumber"])
    }
}
