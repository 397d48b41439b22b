/*
 * Drives the "Need help?" screen from the login screen and checks what each row leads to. The
 * email rows for a forgotten password or username put messages in the store's outbox. The
 * new-service and account-deletion rows start other activities through intents. openHelp reaches a
 * row, and askByEmail also fills and submits that row's email form. opened taps a button and
 * returns the intent Robolectric recorded, and outbox reads back (kind, username) pairs sent to
 * one address. Outcomes are waited for before they are checked, because they appear only after the
 * submit is handled.
 */
package org.seldenia.customerapp.authentication

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.authentication.help.forgotlogin.ForgotLoginFragment
import org.seldenia.customerapp.authentication.login.LoginFragment

/**
 * The need-help screen's jobs from the login screen: a forgotten password or username,
 * starting service as a new customer and asking for account deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SignInHelpTest {

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun stop() = app.shutdown()

    @Test
    fun aForgottenPasswordIsResetByEmail() {
        val activity = askByEmail(R.string.cannot_remember_password, "avery.quinn@example.com")

        activity.waitForText(activity.getString(R.string.forgot_password_success_text))
        // Comparing the whole list checks that exactly one message went out, along with its kind
        // and username.
        assertEquals(listOf("reset-password" to "avery"), outbox("avery.quinn@example.com"))
        // The success screen's login button must lead back to LoginFragment.
        activity.tap(activity.getString(R.string.login))
        assertTrue(activity.screen() is LoginFragment)
    }

    @Test
    fun aPasswordResetForAnEmailOfSeveralLoginsFinishesWithTheAccountKeys() {
        val activity = askByEmail(R.string.cannot_remember_password, "blair.morgan@example.com")

        // This email belongs to more than one login, so the app asks for account details before it
        // sends anything.
        activity.waitForText(activity.getString(R.string.multiple_usernames_associated))
        // Nothing loads while the form is opened and typed in.
        assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)
        activity.type(R.id.account_edit_text, "1000000003")
        // The progress check is repeated after typing, so a keystroke in the account field must
        // not start a load either.
        assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)
        activity.type(R.id.zip_edit_text, "37903")
        activity.type(R.id.ssn_edit_text, "5678")
        activity.tap(R.id.submit_password_button)

        activity.waitForText(activity.getString(R.string.forgot_password_success_text))
        // One reset message goes out for each login on the email, in the order the outbox rows are
        // stored.
        assertEquals(
            listOf("reset-password" to "blair", "reset-password" to "blairmorgan"),
            outbox("blair.morgan@example.com")
        )
    }

    @Test
    fun aForgottenUsernameIsSentByEmail() {
        val activity = askByEmail(R.string.cannot_remember_username_email, "avery.quinn@example.com")

        activity.waitForText(activity.getString(R.string.forgot_password_success_text))
        // The username request ends on the same success text as the password request.
        assertEquals(listOf("send-username" to "avery"), outbox("avery.quinn@example.com"))
    }

    @Test
    fun aNewCustomerIsOfferedTheWebsiteAndACall() {
        val activity = openHelp(R.string.want_to_start_new_service)
        activity.waitForText(activity.getString(R.string.start_service_new_customer_title))

        // opened is called once for each button, and each call takes the next recorded intent, so
        // the website and call checks never see each other's intent.
        assertEquals(Uri.parse(activity.getString(R.string.service_url)), opened(activity, R.string.open_website).data)
        assertEquals(Intent.ACTION_DIAL, opened(activity, R.string.call).action)
    }

    @Test
    fun accountDeletionOffersThePrivacyPolicyAndACall() {
        val activity = openHelp(R.string.account_deletion_label)
        activity.waitForText(activity.getString(R.string.account_deletion_title))

        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), opened(activity, R.string.open_website).data)
        // The expected Uri applies Uri.encode to the number, so the app has to build its tel: Uri
        // with the same encoding for the two to be equal.
        assertEquals(Uri.parse("tel:" + Uri.encode(activity.getString(R.string.customer_service_phone_number))), opened(activity, R.string.call).data)
    }

    @Test
    fun anEmailWithoutALoginIsAnsweredOnTheForm() {
        val activity = askByEmail(R.string.cannot_remember_password, "nobody@example.com")

        val emailLayout = activity.findViewById<TextInputLayout>(R.id.email_layout)
        // The refusal appears as an error on the email field, and the app stays on
        // ForgotLoginFragment.
        waitUntil { emailLayout.error == activity.getString(R.string.no_email_associated) }
        assertTrue(activity.screen() is ForgotLoginFragment)
        // An empty list shows that nothing was queued for an address with no login.
        assertEquals(emptyList<Pair<String, String>>(), outbox("nobody@example.com"))
    }

    /** From the login screen to "Need help?" and the row showing [row]. */
    private fun openHelp(row: Int): AuthenticationActivity {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.tap(activity.getString(R.string.need_help))
        activity.tap(activity.getString(row))
        return activity
    }

    /** Opens the help row showing [row] and sends [email] from its form. */
    private fun askByEmail(row: Int, email: String) = openHelp(row).apply {
        type(R.id.email_edit_text, email)
        tap(R.id.submit_password_button)
    }

    /** Taps the button showing [button] and returns the intent it started. */
    private fun opened(activity: AuthenticationActivity, button: Int): Intent {
        activity.tap(activity.getString(button))
        idle()
        // nextStartedActivity removes the oldest recorded intent as it returns it, or gives null
        // if none was started.
        return shadowOf(activity).nextStartedActivity
    }

    private fun outbox(email: String) =
        store { all("outbox").filter { it["to"] == email }.map { it["kind"] to it["username"] } }
}
