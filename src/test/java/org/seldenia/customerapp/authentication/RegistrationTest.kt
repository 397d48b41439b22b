/*
 * Drives the "Create login" flow of AuthenticationActivity under Robolectric, from the login
 * screen through the account, email, username and password steps, and checks both a finished
 * registration and refusals shown on the form. Each test starts from openUsernameStep, which
 * submits the account and email steps and waits for the username fragment. chooseUsername then
 * submits a username and waits for the password fragment. Assertions read the current fragment
 * through screen() and stored records through store { }. app.shutdown() runs after every test.
 */
package org.seldenia.customerapp.authentication

import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.signIn
import org.seldenia.customerapp.AppDriver.startedActivity
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.authentication.login.LoginFragment
import org.seldenia.customerapp.authentication.registration.account.RegistrationAccountFragment
import org.seldenia.customerapp.authentication.registration.email.RegistrationEmailFragment
import org.seldenia.customerapp.authentication.registration.password.RegistrationPasswordFragment
import org.seldenia.customerapp.authentication.registration.username.RegistrationUsernameFragment

/** Creating a login from the login screen, and the rules of its username and password steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RegistrationTest {

    @After
    fun stop() = app.shutdown()

    @Test
    fun aCustomerCreatesALoginAndSignsInWithIt() {
        // The account and email entries have already been submitted, and the activity is on the
        // username step.
        val activity = openUsernameStep()
        // Back, then up, step back through registration; the entries are kept.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.screen() is RegistrationEmailFragment }
        // The up arrow is found by scanning the toolbar's children for its one ImageButton, and
        // single() fails the test if there are none or several.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        waitUntil { activity.screen() is RegistrationAccountFragment }
        // The account and email steps are submitted again without retyping, so they can only pass
        // if their fields kept the values typed in openUsernameStep.
        activity.tap(R.id.submit_password_button)
        activity.tap(R.id.submit_button)
        waitUntil { activity.screen() is RegistrationUsernameFragment }
        chooseUsername(activity, "rileyjones")
        activity.type(R.id.password_edit_text, "Riley#2026")
        activity.type(R.id.confirm_password_edit_text, "Riley#2026")
        activity.tap(R.id.submit_password_button)

        // The finish screen appears only after the password step is handled, so the test waits for
        // its text rather than checking at once.
        activity.waitForText(activity.getString(R.string.finish_registering))
        activity.tap(activity.getString(R.string.finish_registration))
        assertTrue(activity.screen() is LoginFragment)
        val navController = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // drop(1) skips the back stack's first entry, which Navigation keeps for the graph itself.
        // The rest must be the login destination alone, so no registration step is left to go back
        // to.
        assertEquals(listOf(R.id.fragment_login), navController.currentBackStack.value.drop(1).map { it.destination.id })
        // single() also checks that exactly one user record holds this username.
        val user = store { all("users").single { it["username"] == "rileyjones" } }
        // The stored user is linked to the person and email that belong to the account entries
        // typed in openUsernameStep.
        assertEquals("9000000003", user["person"])
        assertEquals("riley.jones@example.com", user["email"])

        // The new credentials must work for a real sign-in, shown by AccountActivity being
        // started.
        val signedIn = signIn("rileyjones", "Riley#2026")
        waitUntil { startedActivity(signedIn) == AccountActivity::class.java.name }
    }

    @Test
    fun aTakenUsernameAndMismatchedPasswordsAreRefusedOnTheForm() {
        val activity = openUsernameStep()
        // This username already exists in the store, so submitting it must put the username_exists
        // error on the form.
        activity.type(R.id.username_edit_text, "blairmorgan")
        activity.type(R.id.confirm_username_edit_text, "blairmorgan")
        activity.tap(R.id.submit_password_button)

        val usernameLayout = activity.findViewById<TextInputLayout>(R.id.username_layout)
        // waitUntil is used because the error appears only after the submit has been handled.
        waitUntil { usernameLayout.error == activity.getString(R.string.username_exists) }
        assertTrue(activity.screen() is RegistrationUsernameFragment)

        chooseUsername(activity, "rileyjones")
        activity.type(R.id.password_edit_text, "Riley#2026")
        val confirm = activity.findViewById<EditText>(R.id.confirm_password_edit_text)
        // Focus enters the confirm field before typing and leaves it afterwards, so the checks
        // below run once the confirm field has lost focus.
        confirm.requestFocus()
        activity.type(R.id.confirm_password_edit_text, "Riley#2027")
        activity.findViewById<EditText>(R.id.password_edit_text).requestFocus()

        val confirmLayout = activity.findViewById<TextInputLayout>(R.id.confirm_password_layout)
        assertEquals(activity.getString(R.string.password_does_not_match), confirmLayout.error)
        // The two passwords differ only in their last digit, and that is enough to keep submit
        // disabled.
        assertFalse(activity.findViewById<android.view.View>(R.id.submit_password_button).isEnabled)
        assertTrue(activity.screen() is RegistrationPasswordFragment)
        // A count of zero shows that neither refused attempt created a user.
        assertEquals(0, store { all("users").count { it["username"] == "rileyjones" } })
    }

    /** From the login screen through the account and email steps of "Create login". */
    private fun openUsernameStep(): AuthenticationActivity {
        // setup() takes the activity through create, start and resume, so its first screen is
        // ready for taps.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.tap(activity.getString(R.string.create_login))
        // The same account, zip and ssn entries link an account successfully in SignInTest.
        activity.type(R.id.account_edit_text, "1000000004")
        activity.type(R.id.zip_edit_text, "37904")
        activity.type(R.id.ssn_edit_text, "4321")
        // The account step's submit button uses the id submit_password_button, as the username and
        // password steps do. The email step uses submit_button.
        activity.tap(R.id.submit_password_button)
        activity.type(R.id.email_address_edit_text, "riley.jones@example.com")
        activity.tap(R.id.submit_button)
        waitUntil { activity.screen() is RegistrationUsernameFragment }
        return activity
    }

    /**
     * Types the same value into both username fields and submits. It returns only once the
     * password step is showing, so callers can type passwords straight away.
     */
    private fun chooseUsername(activity: AuthenticationActivity, username: String) {
        activity.type(R.id.username_edit_text, username)
        activity.type(R.id.confirm_username_edit_text, username)
        activity.tap(R.id.submit_password_button)
        waitUntil { activity.screen() is RegistrationPasswordFragment }
    }
}
