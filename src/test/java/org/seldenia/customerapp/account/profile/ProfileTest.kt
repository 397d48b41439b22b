/*
 * Tests the profile tab through Robolectric, each test starting from a sign-in as avery. Most
 * tests open the profile, change an entry through its screen, then read the stored records back.
 * person and contacts read copies of the stored person and contact methods. The Activity helpers
 * wrap repeated steps: choose picks a dropdown row through the popup's own list, switchBeside
 * finds a toggle by its label, saveContact saves an alternate contact, and change opens an edit
 * screen and can save it. Other tests cover sign-out from the profile and from the debug drawer,
 * the parceling of a StringEvent, and entries that must keep save disabled.
 */
package org.seldenia.customerapp.account.profile

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ListPopupWindow
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.startedActivity
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.viewsWithText
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.account.profile.pushnotifications.usage.UsageThresholdsFragment
import org.seldenia.customerapp.authentication.AuthenticationActivity
import org.seldenia.customerapp.core.viewmodel.StringEvent

/** The profile tab's jobs, each from sign-in as avery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class ProfileTest {

    /**
     * Runs after each test, so each one signs in to an app started fresh.
     */
    @After
    fun stop() = app.shutdown()

    /**
     * Seeing "Log out" is the sign that the profile tab has loaded.
     */
    private fun openProfile(): AccountActivity =
        signInToAccount().also { it.tap(R.id.nav_graph_profile); it.waitForText("Log out") }

    /**
     * The record is copied into a new HashMap inside store, so the test keeps a snapshot rather
     * than the live map. The !! fails the test if the person is missing.
     */
    private fun person() = store { HashMap(get("persons", "9000000001")!!) }

    private fun contacts(method: String) = store {
        // Only this person's contact methods with the given delivery method are kept, each copied
        // like in person.
        all("contactMethods").filter { it["personId"] == "9000000001" && it["deliveryMethod"] == method }.map { HashMap(it) }
    }

    /** Picks [text] from the dropdown [id]: opens its list and taps that row. */
    private fun Activity.choose(id: Int, text: String) {
        val dropdown = front().findViewById<AutoCompleteTextView>(id)
        dropdown.showDropDown()
        idle()
        // The popup is read from AutoCompleteTextView's private mPopup field, a ListPopupWindow.
        // Its listView only exists once the popup is shown, hence showDropDown and idle first.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(dropdown)
        val list = (popup as ListPopupWindow).listView!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // getView builds a new row for the click, so the position needs no offset for the visible
        // rows.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    /** The switch in the row that shows [label], once no loading overlay covers it. */
    private fun Activity.switchBeside(label: String): CompoundButton {
        var row: View? = null
        // The row is the parent of the first view showing the label. The wait also needs the
        // loading overlay gone, so the switch is not used while covered.
        waitUntil { row = viewsWithText(front(), label).firstOrNull()?.parent as? View; row != null && front().findViewById<View>(R.id.loading_overlay)?.isShown != true }
        // The row must be a ViewGroup, and its first CompoundButton child is the switch returned.
        return (0 until (row as ViewGroup).childCount).map { (row as ViewGroup).getChildAt(it) }.filterIsInstance<CompoundButton>().first()
    }

    /** Enters [contact] on the contact screen, saves it, and waits for the list to show it as [listed]. */
    private fun Activity.saveContact(contact: String, listed: String) {
        type(R.id.alternate_contact_entry, contact)
        tap(R.id.save_button)
        // "OK" closes the confirmation shown after saving, after which the contact list is
        // expected to show the entry.
        tap("OK")
        waitForText(listed)
    }

    /**
     * Opens the profile row [row] and enters [value] in [entry] once the screen has loaded; with a
     * [saved] message, saves with [save] and confirms the message, back on the profile.
     */
    private fun Activity.change(row: String, entry: Int, value: String, save: Int = 0, saved: String? = null) {
        tap(row)
        // Both the email and phone edit screens are expected to show "Billing Notifications", and
        // its appearance is taken as the sign they have loaded.
        waitForText("Billing Notifications")
        type(entry, value)
        // Without saved nothing is saved, leaving the screen open so a caller can check the save
        // button's state.
        saved?.let { tap(save); waitForText(it); tap("OK") }
    }

    /**
     * Reads the view from the front screen, so it applies to whichever screen is open.
     */
    private fun Activity.isEnabled(id: Int) = front().findViewById<View>(id).isEnabled

    @Test
    fun theProfileShowsTheCurrentAccountAndSwitchesToAnother() {
        val activity = openProfile()
        for (text in listOf("Account #1000000001", "QUINN,AVERY", "101 Elm Street", "avery.quinn@example.com", "(865) 555-0101", "Service Address")) {
            activity.waitForText(text)
        }
        // The service address shown on the profile is the address of premise 5000000001.
        assertEquals("101 Elm Street", store { get("premises", "5000000001")!!["address"] })

        activity.tap("Switch account")
        activity.tap("Account #1000000002\n22 Lake Road")
        activity.waitForText("Account #1000000002")
        activity.waitForText("Paperless")
        // The stored route type PAPRLESS is the one the screen shows as "Paperless".
        assertEquals("PAPRLESS", store { get("accounts", "1000000002")!!["billRouteType"] })
        // This account's bills go to the person's address, not to its premise's.
        assertEquals("PER", store { get("accounts", "1000000002")!!["billAddressSourceFlag"] })
        activity.waitForText(person()["address"] as String)
        // With bills going to the person's address, the premise's address must not appear anywhere
        // on the screen.
        assertTrue(viewsWithText(activity.front(), "22 Lake Road").isEmpty())
    }

    @Test
    fun aHandledAccountChoiceStaysHandledOnceItsStateIsSaved() {
        // consumeContent is called once, marking the event as handled before it is written to the
        // parcel.
        val choice = StringEvent("1000000002").apply { consumeContent() }
        // setDataPosition(0) rewinds the parcel, so createFromParcel reads from the start.
        val parcel = Parcel.obtain().apply { choice.writeToParcel(this, 0); setDataPosition(0) }

        // null from the restored copy shows the handled state survived parceling.
        assertNull(StringEvent.createFromParcel(parcel).consumeContent())
    }

    @Test
    fun anAlternateMailingAddressIsStored() {
        val activity = openProfile()
        activity.tap("Mailing preference")
        activity.waitForText("101 Elm Street (Service Address)")
        // Choosing "Alternate address" makes the address fields available for the lines below.
        activity.choose(R.id.mailing_preference_dropdown, "Alternate address")
        activity.type(R.id.address1_edit_text, "PO Box 42")
        activity.type(R.id.city_edit_text, "Knoxville")
        activity.type(R.id.postal_edit_text, "37950")
        activity.tap(R.id.save_button)
        activity.waitForText("Your mailing preference has been updated.")

        // The alternate address sets the account's route type to MAILAA and is stored on the
        // person's address, city and zipCode.
        assertEquals("MAILAA", store { get("accounts", "1000000001")!!["billRouteType"] })
        assertEquals(listOf("PO Box 42", "Knoxville", "37950"), person().let { listOf(it["address"], it["city"], it["zipCode"]) })
    }

    @Test
    fun aChangedPasswordSignsIn() {
        val activity = openProfile()
        activity.tap("Password")
        activity.type(R.id.password_edit_text, "Quinn#2027")
        activity.type(R.id.confirm_password_edit_text, "Quinn#2027")
        activity.tap(R.id.submit_password_button)
        activity.waitForText("Your password has been updated.")
        // The store keeps the user's password under _password.
        assertEquals("Quinn#2027", store { all("users").first { it["username"] == "avery" }["_password"] })

        // At the sign-in page (the browser's part of signing in), the new password signs in and the old one no longer does.
        val signInPage = app.appComponent.authManager().createAuthorizationRequest().toUri().toString()
        assertTrue(app.signIn.authorize(signInPage, "avery", "Quinn#2027").contains("code="))
        assertTrue(app.signIn.authorize(signInPage, "avery", "Avery#2026").contains("error=access_denied"))
    }

    @Test
    fun aNewPrimaryEmailIsStored() {
        val activity = openProfile()
        activity.change("Primary email", R.id.update_preferred_email_edit_text, "avery.q@example.org",
            R.id.update_preferred_email_save_button, saved = "Your email address has been updated.")
        activity.waitForText("avery.q@example.org")

        assertEquals("avery.q@example.org", person()["emailAddress"])
        // Contact method 1100000001 is the primary email's, and it must change along with the
        // person record.
        assertEquals("avery.q@example.org", store { get("contactMethods", "1100000001")!!["destination"] })
    }

    @Test
    fun aNewPhoneNumberIsStored() {
        val activity = openProfile()
        activity.change("Phone", R.id.phone_number_entry, "8655550199", R.id.save_button, saved = "Your phone number has been updated.")
        activity.waitForText("(865) 555-0199")

        @Suppress("UNCHECKED_CAST")
        val phone = (person()["phones"] as List<Map<String, Any?>>).single()
        // The phone is stored with type PRIMARY, country code "1" and the bare digits.
        assertEquals(listOf("PRIMARY", "1", "8655550199"), listOf(phone["typeCode"], phone["countryCode"], phone["number"]))
    }

    @Test
    fun aPhoneNumberIsStoredForAPersonWithoutOne() {
        // The phones list is emptied before the profile opens, so saving has to add a phone, not
        // edit one.
        store { get("persons", "9000000001")!!["phones"] = mutableListOf<Any?>() }
        val activity = openProfile()
        activity.change("Phone", R.id.phone_number_entry, "8655550199", R.id.save_button, saved = "Your phone number has been updated.")

        @Suppress("UNCHECKED_CAST")
        val phone = (person()["phones"] as List<Map<String, Any?>>).single()
        assertEquals(listOf("PRIMARY", "8655550199"), listOf(phone["typeCode"], phone["number"]))
    }

    @Test
    fun twoAlternateContactsAreAdded() {
        val activity = openProfile()
        activity.tap("Alternate contacts")
        activity.tap("Add email address")
        activity.saveContact("avery.home@example.com", listed = "avery.home@example.com")
        activity.tap("Add phone number")
        activity.saveContact("8655550123", listed = "(865) 555-0123")

        assertTrue(contacts("email").any { it["destination"] == "avery.home@example.com" })
        // Only digits are compared, so the stored number may carry formatting.
        assertTrue(contacts("sms").any { it["destination"].toString().filter(Char::isDigit) == "8655550123" })
    }

    @Test
    fun anAlternateContactIsEditedThenDeleted() {
        val activity = openProfile()
        activity.tap("Alternate contacts")
        // The tapped contact is stored as contact method 1100000004, which is checked after the
        // edit and waited on for the delete.
        activity.tap("avery.work@example.com")
        activity.saveContact("avery.office@example.com", listed = "avery.office@example.com")
        assertEquals("avery.office@example.com", store { get("contactMethods", "1100000004")!!["destination"] })

        activity.tap("avery.office@example.com")
        activity.tap(R.id.delete_button)
        activity.tap("Delete")
        waitUntil { store { all("contactMethods").none { it["id"] == "1100000004" } } }
        activity.waitForText("Add email address")
        // The store empties first. The list then shows the add button and, once it refreshes, no
        // row with the old address.
        waitUntil { viewsWithText(activity.front(), "avery.office@example.com").isEmpty() }
    }

    @Test
    fun pushForBillingRegistersThisDevice() {
        val activity = openProfile()
        activity.tap("Push notifications")
        activity.switchBeside("Billing Notifications").performClick()
        val prefs = app.appComponent.appPreferences()
        waitUntil { contacts("push").isNotEmpty() }

        // The device is matched by the app's deviceId and must carry the app's Firebase token.
        val device = store { all("devices").single { it["deviceAppId"] == prefs.deviceId } }
        assertEquals(prefs.firebaseToken, device["firebaseToken"])
        val push = contacts("push").single()
        assertEquals(device["id"], push["destination"])
        // The push contact method points at that device's id, with notification types 1, 2 and 3.
        assertEquals(listOf("1", "2", "3"), push["notificationTypes"])
        assertTrue(activity.switchBeside("Billing Notifications").isChecked)
    }

    @Test
    fun twoNotificationOptionsAreStored() {
        val activity = openProfile()
        activity.tap("Primary email")
        activity.tap("Billing Notifications")
        activity.switchBeside("My bill is ready").performClick()
        activity.switchBeside("A payment was received").performClick()
        waitUntil { activity.front().findViewById<View>(R.id.loading_overlay).visibility == View.GONE }
        // Both toggles started on. Once the overlay is gone after the two clicks, both must be
        // off.
        assertFalse(activity.switchBeside("My bill is ready").isChecked || activity.switchBeside("A payment was received").isChecked)
        // Going back returns to the email screen, whose save stores the notification choices.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.tap(R.id.update_preferred_email_save_button)
        activity.waitForText("Your email address has been updated.")

        // Only type "3" remains after the two options are turned off.
        assertEquals(listOf("3"), store { get("contactMethods", "1100000001")!!["notificationTypes"] })
    }

    @Test
    fun aUsageThresholdIsStoredAndShown() {
        val activity = openProfile()
        activity.tap("Push notifications")
        activity.tap("Set usage thresholds")
        // $150.00 is a threshold that already exists before this one is set.
        activity.waitForText("$150.00")
        activity.tap("Weekly usage")
        activity.tap(R.id.cost_button)
        // Typing 2500 is expected to show $25.00 and to store the value 25.0.
        activity.type(R.id.cost_entry, "2500")
        activity.tap(R.id.save_button)
        waitUntil { activity.screen() is UsageThresholdsFragment }
        activity.waitForText("$25.00")

        val weekly = store { all("notificationThresholds").single { it["timePeriod"] == "Weekly" } }
        // The weekly threshold is stored for service point 6000000001 as a Cost threshold of
        // utility type E.
        assertEquals(listOf("6000000001", 25.0, "Cost", "E"), listOf(weekly["servicePointId"], weekly["value"], weekly["thresholdType"], weekly["utilityType"]))
    }

    @Test
    fun signOutFromTheProfile() {
        val activity = openProfile()
        activity.tap("Log out")
        // The first tap opens a confirmation and the second confirms it.
        activity.tap("Log out")
        val started = shadowOf(activity).nextStartedActivityForResult
        // Sign-out starts an activity for a result. Feeding RESULT_OK back lets the app finish
        // signing out and start AuthenticationActivity.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()

        assertEquals(AuthenticationActivity::class.java.name, startedActivity(activity))
        // After sign-out, the access token is empty and the session has no person.
        assertTrue(app.appComponent.authManager().accessToken.isNullOrEmpty())
        assertNull(app.appComponent.accountSession().person)
    }

    @Test
    fun signOutFromTheDebugDrawer() {
        val activity = signInToAccount()
        // The session count is taken before sign-out, since signing out must remove exactly one
        // stored session.
        val sessions = store { all("sessions").size }
        (activity.findViewById<View>(R.id.nav_drawer).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        idle()
        activity.tap("Sign out")

        assertEquals(AuthenticationActivity::class.java.name, startedActivity(activity))
        waitUntil { store { all("sessions").size } == sessions - 1 }
        assertNull(app.appComponent.accountSession().person)
    }

    @Test
    fun malformedEntriesKeepSaveDisabled() {
        val activity = openProfile()
        // The email lacks an @, so save must stay disabled. With no saved argument, change saves
        // nothing.
        activity.change("Primary email", R.id.update_preferred_email_edit_text, "avery.example.org")
        assertFalse(activity.isEnabled(R.id.update_preferred_email_save_button))
        activity.onBackPressedDispatcher.onBackPressed()

        // Five digits are too few for a phone number, so save stays disabled.
        activity.change("Phone", R.id.phone_number_entry, "86555")
        assertFalse(activity.isEnabled(R.id.save_button))
        activity.onBackPressedDispatcher.onBackPressed()

        activity.tap("Mailing preference")
        activity.waitForText("101 Elm Street (Service Address)")
        activity.choose(R.id.mailing_preference_dropdown, "Alternate address")
        activity.type(R.id.address1_edit_text, "PO Box 42")
        // A three-digit postal code, with the city left empty, must keep save disabled.
        activity.type(R.id.postal_edit_text, "379")
        assertFalse(activity.isEnabled(R.id.save_button))
        activity.onBackPressedDispatcher.onBackPressed()

        activity.tap("Push notifications")
        activity.tap("Set usage thresholds")
        activity.tap("Weekly usage")
        activity.tap(R.id.cost_button)
        // A cost of 0 must keep the threshold's save disabled.
        activity.type(R.id.cost_entry, "0")
        assertFalse(activity.isEnabled(R.id.save_button))

        // None of the malformed entries changed the stored email, and the one threshold is the one
        // that existed before.
        assertEquals("avery.quinn@example.com", person()["emailAddress"])
        assertEquals(1, store { all("notificationThresholds").size })
    }
}
