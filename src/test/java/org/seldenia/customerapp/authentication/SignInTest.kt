/*
 * Checks sign-in from AuthenticationActivity. A linked login goes straight to AccountActivity, and
 * a login with no account gets the link form. A refused token, wrong link entries, an empty link
 * field, a required newer version and the mirage environment each get their own outcome. Tests
 * that change how the app starts edit the applicationSettings rows in app.api.store, under the
 * store's lock, before the activity is built. fillLinkForm sets all three link fields and calls
 * idle(). Callers then either check the submit button's state or click it.
 */
package org.seldenia.customerapp.authentication

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.signIn
import org.seldenia.customerapp.AppDriver.startedActivity
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.account.AccountActivity

/** Sign-in and linking a new login to an account, through AppAuth and the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SignInTest {

    private val app get() = RuntimeEnvironment.getApplication() as StandInApplication

    @After
    fun stop() = app.shutdown()

    @Test
    fun aLinkedUserSignsInAndReachesTheAccount() {
        // avery already has a linked account, so no link form should come between sign-in and
        // AccountActivity.
        val activity = signIn("avery", "Avery#2026")

        waitUntil { startedActivity(activity) == AccountActivity::class.java.name }
    }

    @Test
    fun aNewLoginLinksItsAccountAndReachesIt() {
        val activity = signIn("casey", "Casey#2026")
        // findViewById gives null until the link form exists, and `?.isShown == true` treats that
        // as not ready yet.
        waitUntil { activity.findViewById<View>(R.id.submit_button)?.isShown == true }

        // These entries match the ones that register successfully in RegistrationTest, so this
        // login gets linked to that account.
        fillLinkForm(activity, "1000000004", "37904", "4321")
        activity.findViewById<View>(R.id.submit_button).performClick()

        waitUntil { startedActivity(activity) == AccountActivity::class.java.name }
    }

    @Test
    fun aWrongAccountTripleIsShownOnTheForm() {
        val activity = signIn("casey", "Casey#2026")
        waitUntil { activity.findViewById<View>(R.id.submit_button)?.isShown == true }

        // Only the last entry differs from the successful link, yet the error appears under the
        // ssn field.
        fillLinkForm(activity, "1000000004", "37904", "9999")
        activity.findViewById<View>(R.id.submit_button).performClick()

        val incorrect = activity.getString(R.string.incorrect_information)
        waitUntil { activity.findViewById<TextInputLayout>(R.id.ssn_layout).error == incorrect }
        // peekNextStartedActivity reads without removing anything, and null means the failed link
        // started no activity.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun anEmptyLinkFieldKeepsSubmitDisabled() {
        val activity = signIn("casey", "Casey#2026")
        waitUntil { activity.findViewById<View>(R.id.submit_button)?.isShown == true }

        // With the zip left empty, submit must already be disabled, so it is never clicked.
        fillLinkForm(activity, "1000000004", "", "4321")

        assertFalse(activity.findViewById<View>(R.id.submit_button).isEnabled)
    }

    @Test
    fun theMirageDemoSignsInWithAUsernameAlone() {
        synchronized(app.api.store) {
            // Every applicationSettings row is switched before the activity is built, so the
            // changed value is already stored when the activity starts.
            app.api.store.all("applicationSettings").forEach { it["localEnvironment"] = "mirage" }
        }
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.username_layout).isShown }

        // Only a username is typed, and no password field is filled.
        activity.findViewById<EditText>(R.id.username_edit_text).setText("demo")
        activity.findViewById<View>(R.id.sign_in_button).performClick()

        waitUntil { startedActivity(activity) == AccountActivity::class.java.name }
    }

    @Test
    fun aRefusedTokenRequestShowsTheGeneralError() {
        // The password is wrong, so the token request is refused and the general error dialog must
        // appear.
        val activity = signIn("avery", "wrong password")

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // android.R.id.message is the platform's message view inside an AlertDialog.
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.general_error), message?.text?.toString())
    }

    @Test
    fun aServerRequiringANewerVersionBlocksSignIn() {
        synchronized(app.api.store) {
            // The required minimum is raised above the running app's version, so the app must
            // refuse to sign in.
            app.api.store.all("applicationSettings").forEach { it["minimumVersionRequired"] = "3.0.0" }
        }
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The version dialog shown at start is dismissed, so the click below reaches the sign-in
        // button.
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<View>(R.id.sign_in_button).performClick()
        idle()

        // No activity was started for a result, and the dialog is showing again, so the click was
        // blocked.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun fillLinkForm(activity: Activity, account: String, zip: String, id: String) {
        activity.findViewById<EditText>(R.id.account_edit_text).setText(account)
        activity.findViewById<EditText>(R.id.zip_edit_text).setText(zip)
        activity.findViewById<EditText>(R.id.ssn_edit_text).setText(id)
        idle()
    }
}
