/*
 * Drives the profile tab's Manage your service flows from sign-in to the success screen and checks
 * the service application each flow stores. Tests step through the form pages with their next
 * buttons. chooseStartAddress searches for an address and picks its suggestion, and futureDay
 * reads the date picker's month grid through dayCells and allText. submitted finds the one stored
 * application by the premise of its start or stop part. start and stop read those parts, and day
 * formats their dates the way the success screen shows them. The last test checks the refusals
 * that keep a request from being submitted.
 */
package org.seldenia.customerapp.account.profile.manageservice

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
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
import org.robolectric.shadows.ShadowDialog
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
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
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceSuccessFragment
import stubs.Dates

/**
 * Start, stop and transfer service from the profile tab's "Manage your service",
 * and the rules those forms rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class ManageServiceTest {

    /**
     * Address blocks as the success screen shows them, with the street and the city on two lines.
     */
    private val OAK_AVENUE = "45 Oak Avenue\nSeldenia, TN 37901"
    private val ELM_STREET = "101 Elm Street\nSeldenia, TN 37901"

    @After
    fun stop() = app.shutdown()

    @Test
    fun startsServiceAtANewAddressOnTheCurrentAccount() {
        val activity = openManageService("Start service")
        chooseStartAddress(activity, "45 Oak Avenue")
        // Starts service on the current account rather than a new one.
        activity.tap(R.id.start_account_existing)
        activity.waitForText("1000000001")
        activity.tap(R.id.next_button)
        activity.waitForText("When would you like your service to start?")
        // The offered start date is accepted as it is.
        activity.tap(R.id.next_button)
        activity.type(R.id.contact_number_input, "8655550199")
        activity.tap(R.id.next_button)
        // Paperless enrollment is turned on; it shows up in the application's additional info.
        activity.tap(R.id.paperless_switch)
        activity.tap(R.id.next_button)
        activity.waitForText("Review your request")
        activity.tap(R.id.submit_button)
        // Yes confirms the submission dialog.
        activity.tap("Yes")

        val application = submitted(activity, "startApplication", "5000000005")
        val start = start(application)!!
        // The start-only request is approved outright and has no stop part.
        assertEquals(true, application["approved"])
        assertNull(application["stopApplication"])
        assertEquals("1000000001", start["account"])
        // The contact name is the account holder's name as the profile shows it.
        assertEquals("QUINN,AVERY", start["otherContactName"])
        assertEquals("8655550199", start["otherContactNumber"])
        assertTrue(mapOf("key" to "enrollInPaperlessBilling", "value" to "true") in start["additionalInfo"] as List<*>)
        assertTrue(shows(activity, OAK_AVENUE))
        // The success message carries the stored start date, formatted by day.
        assertTrue(shows(activity, "Your service will be started on ${day(start["startDate"])}."))
        // The stop address block stays hidden for a start-only request.
        assertFalse(activity.findViewById<View>(R.id.stop_service_address).isShown)
    }

    @Test
    fun stopsServiceAtTheCurrentAddress() {
        val activity = openManageService("Stop service")
        activity.waitForText("When would you like your service to stop?")
        activity.tap(R.id.next_button)
        // Accepts the date and contact pages as they are.
        activity.tap(R.id.next_button)
        activity.waitForText("Where should we send your final bill?")
        activity.tap(R.id.next_button)
        // This button confirms the stop.
        activity.tap("Stop service")

        val stop = stop(submitted(activity, "stopApplication", "5000000001"))!!
        assertEquals("1000000001", stop["account"])
        // The final bill goes to the current service address.
        assertEquals("101 Elm Street", (stop["billingAddress"] as Map<*, *>)["address"])
        assertTrue(shows(activity, ELM_STREET))
        assertTrue(shows(activity, "Your service will be stopped on ${day(stop["stopDate"])}."))
        assertFalse(activity.findViewById<View>(R.id.start_service_address).isShown)
    }

    @Test
    fun transfersServiceToANewAddressInOneRequest() {
        val activity = openManageService("Transfer service")
        activity.waitForText("When would you like your service to stop?")
        activity.tap(R.id.next_button)
        activity.tap(R.id.next_button)
        chooseStartAddress(activity, "45 Oak Avenue")
        activity.waitForText("When would you like your service to start?")
        activity.tap(R.id.next_button)
        activity.tap(R.id.next_button)
        activity.tap(R.id.next_button)
        // The review shows the stop address first; start_service_button moves on to the start
        // address.
        activity.waitForText(ELM_STREET)
        activity.tap(R.id.start_service_button)
        activity.waitForText(OAK_AVENUE)
        activity.tap(R.id.submit_button)
        activity.tap("Yes")

        val application = submitted(activity, "startApplication", "5000000005")
        // One application holds both parts: the stop at the current premise and the start on the
        // same account.
        assertEquals("5000000001", stop(application)!!["premise"])
        assertEquals("1000000001", start(application)!!["account"])
        assertTrue(shows(activity, ELM_STREET) && shows(activity, OAK_AVENUE))
    }

    @Test
    fun theFormsRefuseAnUnavailableDateACommercialAddressAndAShortPhoneNumber() {
        val activity = openManageService("Stop service")
        activity.waitForText("When would you like your service to stop?")
        activity.tap(R.id.service_date_input)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A Saturday is not offered, whichever month the first open day falls in.
        val saturday = futureDay(activity, DayOfWeek.SATURDAY)
        assertFalse(saturday.isEnabled)
        // Dismissed so the contact page can be reached.
        ShadowDialog.getLatestDialog().dismiss()

        activity.tap(R.id.next_button)
        // Six digits keep Next disabled, and ten enable it.
        activity.type(R.id.contact_number_input, "865555")
        assertFalse(activity.findViewById<View>(R.id.next_button).isEnabled)
        activity.type(R.id.contact_number_input, "8655550101")
        assertTrue(activity.findViewById<View>(R.id.next_button).isEnabled)

        activity.onBackPressedDispatcher.onBackPressed()
        // Two backs return to the manage menu.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.tap("Start service")
        // next = false stays on the address page, where the commercial address is refused.
        chooseStartAddress(activity, "300 Market Street", next = false)
        activity.waitForText(activity.getString(R.string.start_service_commercial_message))
        // One tap on the suggestion selects it once: one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        // Next stays disabled for the commercial address.
        assertFalse(activity.findViewById<View>(R.id.next_button).isEnabled)
        // Nothing was submitted: the store still holds a single application.
        assertEquals(1, store { all("serviceApplications").size })
    }

    private fun openManageService(button: String): AccountActivity {
        val activity = signInToAccount()
        activity.tap(R.id.nav_graph_profile)
        activity.tap("Manage your service")
        activity.tap(button)
        return activity
    }

    /** Searches the address, waits for its suggestion, and taps it. */
    private fun chooseStartAddress(activity: AccountActivity, address: String, next: Boolean = true) {
        activity.tap(androidx.appcompat.R.id.search_button)
        activity.type(androidx.appcompat.R.id.search_src_text, address)
        val search = activity.findViewById<SearchView>(R.id.start_address_search)
        // Each poll advances the main looper by 250 ms until the suggestions cursor has rows.
        waitUntil {
            // The search waits for typing to pause before it asks for suggestions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            (search.suggestionsAdapter.cursor?.count ?: 0) > 0
        }
        // Calling the item listener directly with position 0 picks the first suggestion.
        activity.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
            .onItemClickListener.onItemClick(null, null, 0, 0)
        // Callers that check the address page itself pass next = false.
        if (next) activity.tap(R.id.next_button)
    }

    /**
     * A depth-first list of the shown TextViews under root. View groups are walked but not
     * returned, and hidden text is left out.
     */
    private fun allText(root: View): List<TextView> =
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { allText(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown })

    /** The open date picker's days of the month it shows, with their cells. */
    private fun dayCells(activity: AccountActivity): List<Pair<LocalDate, TextView>> {
        // The picker's month header, a full month name and year, gives the month the grid shows.
        // It is parsed in US English so the month name matches.
        val month = activity.front().findViewById<TextView>(com.google.android.material.R.id.month_navigation_fragment_toggle).text
        val shown = YearMonth.parse(month, DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US))
        // Blank cells pad the grid; the rest hold day numbers, mapped to dates in that month.
        return allText(activity.front().findViewById(com.google.android.material.R.id.month_grid))
            .filter { it.text.isNotBlank() }.map { shown.atDay(it.text.toString().toInt()) to it }
    }

    /** The cell of the first [weekday] from the first day the picker offers on. */
    private fun futureDay(activity: AccountActivity, weekday: DayOfWeek): TextView {
        fun find(): TextView? {
            val days = dayCells(activity)
            // The first enabled cell marks the earliest date the picker offers.
            val first = days.indexOfFirst { it.second.isEnabled }
            // From there the first cell on weekday is returned, enabled or not. It is null when no
            // cell is enabled or no such weekday follows in this month.
            return if (first < 0) null else days.drop(first).firstOrNull { it.first.dayOfWeek == weekday }?.second
        }
        // Otherwise the next month is shown and its first such weekday is taken. For example, if
        // only the 30th and 31st are open and neither falls on that weekday, the search moves to
        // the next month.
        return find() ?: run {
            activity.tap(com.google.android.material.R.id.month_navigation_next)
            dayCells(activity).first { it.first.dayOfWeek == weekday }.second
        }
    }

    /** Waits for the success screen; the one application whose [part] is at [premise], submitted. */
    private fun submitted(activity: AccountActivity, part: String, premise: String): Map<String, Any?> {
        activity.waitForText("Your request has been submitted")
        // single() fails unless exactly one application has that part at that premise. An
        // application without that part counts as no match.
        val application = store { all("serviceApplications").single { (it[part] as Map<*, *>?)?.get("premise") == premise } }
        // Every submitted application must carry the Submitted status.
        assertEquals("Submitted", application["workflowStatus"])
        return application
    }

    private fun shows(activity: AccountActivity, text: String) = viewsWithText(activity.front(), text).isNotEmpty()

    /**
     * Null when the application has no start part; stop below behaves the same for the stop part.
     */
    private fun start(application: Map<String, Any?>) = application["startApplication"] as Map<*, *>?

    private fun stop(application: Map<String, Any?>) = application["stopApplication"] as Map<*, *>?

    private fun day(stored: Any?): String =
        SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date.from(Dates.parse(stored as String)))
}
