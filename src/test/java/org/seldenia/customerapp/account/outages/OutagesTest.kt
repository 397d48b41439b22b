/*
 * Tests the outages tab and the payment locations map through Robolectric. The tests sign in, move
 * between screens by tapping, and compare map markers and on-screen text with the records read
 * through store. shownMap finds the SupportMapFragment nested in the current screen and waits for
 * a given marker count. Markers are told apart by their tag type: OutageInfo, NortaRioItem or
 * PaymentLocation. Outage reports go through the address step, then describe fills the second
 * step, with choose picking dropdown rows from their popup list. One test builds the push service
 * and follows the posted notification's intent into a new AccountActivity.
 */
package org.seldenia.customerapp.account.outages

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import nortario.NortaRioItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.seldenia.customerapp.AppDriver.app
import org.seldenia.customerapp.AppDriver.front
import org.seldenia.customerapp.AppDriver.idle
import org.seldenia.customerapp.AppDriver.screen
import org.seldenia.customerapp.AppDriver.signInToAccount
import org.seldenia.customerapp.AppDriver.store
import org.seldenia.customerapp.AppDriver.tap
import org.seldenia.customerapp.AppDriver.type
import org.seldenia.customerapp.AppDriver.waitForText
import org.seldenia.customerapp.AppDriver.waitUntil
import org.seldenia.customerapp.R
import org.seldenia.customerapp.StandInApplication
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.account.billing.BillingFragment
import org.seldenia.customerapp.account.locations.payment.FenriFenFragment
import org.seldenia.customerapp.account.outages.report.OutageReportAddressFragment
import org.seldenia.customerapp.model.PaymentLocation
import org.seldenia.customerapp.notifications.KubFirebaseMessagingService
import outages.OutageInfo
import stubs.GoogleMapStandIn
import stubs.MapsStandIn

/**
 * The outages tab: the outage map, the outage status of the customer's addresses and
 * outage reports; a push that opens the outage map; the payment locations map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h2000dp")
class OutagesTest {

    /**
     * Runs after each test, shutting down the app so no test depends on state left by another.
     */
    @After
    fun stop() = app.shutdown()

    @Test
    fun theOutageMapShowsTheOutagesAndTheCustomersAddresses() {
        val activity = signInToAccount()
        activity.tap(R.id.nav_graph_outages)

        // Three markers are expected: the single outage and the customer's two addresses, as the
        // next lines check.
        val map = shownMap(activity, markers = 3)
        val outage = map.markers.single { it.tag is OutageInfo }
        // Coordinates are compared within 1e-4 degrees, since they are doubles.
        assertEquals(35.9811, outage.position.latitude, 1e-4)
        assertEquals(-83.9502, outage.position.longitude, 1e-4)
        // The addresses are sorted, so the order in which markers were added does not matter.
        assertEquals(listOf("101 Elm Street", "22 Lake Road"), map.markers.mapNotNull { (it.tag as? NortaRioItem)?.address }.sorted())
        activity.waitForText("22 Lake Road")
        map.tap(outage)
        val stored = store { all("electricOutages").single() }
        activity.waitForText("${stored["customerCount"]} customers affected")
        activity.waitForText(stored["outageMapMessage"] as String)

        // Tapping an address marker shows that address. Tapping the address text then opens the
        // outage report at its address step.
        map.tap(map.markers.single { (it.tag as? NortaRioItem)?.address == "101 Elm Street" })
        activity.tap("101 Elm Street")
        waitUntil { activity.screen() is OutageReportAddressFragment }
    }

    @Test
    fun checkOutageStatusShowsTheStatusOfEachAddress() {
        val activity = signInToAccount()
        activity.tap(R.id.nav_graph_outages)
        // Waiting for all three markers means the tab has loaded before the status button is
        // tapped.
        shownMap(activity, markers = 3)
        activity.tap(R.id.check_outage_status_button)

        choose(activity, R.id.premise_addresses_dropdown, "22 Lake Road")
        activity.waitForText("Outage reported")
        activity.waitForText("Estimated restoration: Dec 14, 2026, 2:00 PM - Dec 14, 2026, 4:00 PM")
        // Ties the "Outage reported" status of 22 Lake Road to the stored outage, which lists its
        // service point.
        assertTrue(store { all("electricOutages").single()["_servicePoints"] as List<*> }.contains("6000000003"))
        choose(activity, R.id.premise_addresses_dropdown, "101 Elm Street")
        activity.waitForText("No outage reported")
    }

    @Test
    fun outagesAreReportedAtMyAddressAndAtASearchedOne() {
        val activity = signInToAccount()
        activity.tap(R.id.nav_graph_outages)
        activity.tap(R.id.report_outage_button)
        choose(activity, R.id.outage_address_list, "101 Elm Street")
        activity.tap(R.id.next_button)
        describe(activity, "Electric", "Power off")
        // Only the first report is expected to show a prompt with "No thanks" before its
        // confirmation. The second goes straight to the confirmation.
        activity.tap("No thanks")
        activity.waitForText("Your outage was reported successfully.")
        activity.waitForText("Power off")
        activity.tap(R.id.done_button)

        activity.tap(R.id.report_outage_button)
        activity.tap(R.id.search_by_address_button)
        (activity.front().findViewById<SearchView>(R.id.address_search)).setQuery("300 Market", true)
        choose(activity, R.id.outage_address_list, "300 Market Street")
        activity.tap(R.id.next_button)
        describe(activity, "Electric", "Flickering lights")
        activity.waitForText("Your outage was reported successfully.")
        activity.waitForText("300 Market Street")

        // Each stored report is reduced to address, trouble code and phone. The code follows from
        // the utility and the problem: Electric with "Power off" is expected to give
        // TT_ELEC_OUT_NO_ADDITIONAL.
        val reports = store { all("outageReports").map { listOf(it["address"], it["troubleType"], it["contactPhoneNumber"]) } }
        assertEquals(
            listOf(
                listOf("101 Elm Street", "TT_ELEC_OUT_NO_ADDITIONAL", "8655550101"),
                listOf("300 Market Street", "TT_ELEC_FLICKER_NO_ADDITIONAL", "8655550101"),
            ),
            reports
        )
    }

    @Test
    fun aReportWithoutAProblemTypeIsRefused() {
        // The permission is granted before signing in, so the app finds it granted when the
        // current-location button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = signInToAccount()
        activity.tap(R.id.nav_graph_outages)
        activity.tap(R.id.report_outage_button)
        activity.tap(R.id.use_current_location_button)
        choose(activity, R.id.nearby_addresses_list, "101 Elm Street")
        activity.tap(R.id.next_button)

        // With a null problem, describe leaves the problem type empty but still taps submit. The
        // field then shows the required-field error and no report is stored.
        describe(activity, "Electric", problem = null)
        val problemType = activity.front().findViewById<TextInputLayout>(R.id.problem_type_layout)
        assertEquals("Please fill in this required field", problemType.error)
        assertTrue(store { all("outageReports") }.isEmpty())

        choose(activity, R.id.problem_type_dropdown, "Partial power")
        // The phone number typed by describe is still there, so choosing a problem type and
        // submitting again is enough.
        activity.tap(R.id.submit_outage_report_button)
        waitUntil { store { all("outageReports") }.isNotEmpty() }
        assertEquals("TT_ELEC_PARTIAL_NO_ADDITIONAL", store { all("outageReports").single()["troubleType"] })
    }

    @Test
    fun aPushNotificationOpensTheOutageMap() {
        signInToAccount()
        // The notification permission is granted so the service may post what it builds from the
        // message.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(KubFirebaseMessagingService::class.java).create().get()
        // The bundle uses the key names RemoteMessage reads a notification from. click_action
        // carries OPEN_OUTAGE_MAP, the action the tap should open the outages screen for.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Outage in your area")
            putString("gcm.notification.body", "Crews are on the way.")
            putString("gcm.notification.click_action", "OPEN_OUTAGE_MAP")
        }))

        // single requires exactly one posted notification, and it must be on the general channel.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.general_channel_id), notification.channelId)
        notification.contentIntent.send()
        // Robolectric records the start of an activity but does not launch it, so the started
        // intent is built into an AccountActivity here.
        val opened = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { opened.screen() is OutagesFragment }
        shownMap(opened, markers = 3)

        // A later ordinary sign-in must land on billing again, so the push's outages choice does
        // not stick to the next start.
        val next = signInToAccount()
        assertEquals(R.id.nav_graph_billing, next.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        waitUntil { next.screen() is BillingFragment }
    }

    @Test
    fun thePaymentLocationsAreShownOnAMap() {
        val activity = signInToAccount()
        activity.tap("Pay now")
        activity.tap(R.id.payment_locations_button)
        waitUntil { activity.screen() is FenriFenFragment }

        val map = shownMap(activity, markers = 3)
        // Each stored location keeps its name under LOCATIONNAME in its attributes map. The sorted
        // names must equal the sorted names on the marker tags.
        val stored = store { all("paymentLocations").map { (it["attributes"] as Map<*, *>)["LOCATIONNAME"] as String } }
        assertEquals(stored.sorted(), map.markers.map { (it.tag as PaymentLocation).locationName }.sorted())
        activity.waitForText("Customer service centers")
        val center = map.markers.single { (it.tag as PaymentLocation).locationName == "Seldenia Customer Service Center" }
        assertEquals(35.9630, center.position.latitude, 1e-4)
        assertEquals(-83.9170, center.position.longitude, 1e-4)

        map.tap(center)
        activity.waitForText("Hours: Mon-Fri 8:00 AM - 5:00 PM")
        activity.tap("Seldenia Customer Service Center")
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The directions intent is a geo URI whose query starts with the centre's coordinates:
        // latitude 35.9630 begins with "35.96".
        assertTrue(directions.data.toString().startsWith("geo:0,0?q=35.96"))
    }

    @Test
    fun paymentLocationsThatCannotBeLoadedShowTheGeneralError() {
        val activity = signInToAccount()
        activity.tap("Pay now")
        // The API is shut down after Pay now has loaded and before the locations are requested, so
        // only that request is expected to fail and show the general error.
        app.api.shutdown()
        activity.tap(R.id.payment_locations_button)

        activity.waitForText(activity.getString(R.string.general_error))
    }

    private fun shownMap(activity: AccountActivity, markers: Int): GoogleMapStandIn {
        // The map fragment is a child of the screen fragment, so the screen's view must exist
        // before it is looked up under R.id.map.
        waitUntil { activity.screen()?.view != null }
        val fragment = activity.screen()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        val map = MapsStandIn.mapOf(fragment)
        // The wait needs exactly the given count, so extra or missing markers never satisfy it.
        waitUntil { map.markers.size == markers }
        return map
    }

    /** The report's second step: the utility, the problem (none: left empty), a phone number, then submit. */
    private fun describe(activity: AccountActivity, utility: String, problem: String?) {
        choose(activity, R.id.service_type_dropdown, utility)
        problem?.let { choose(activity, R.id.problem_type_dropdown, it) }
        activity.type(R.id.phone_number_entry, "8655550101")
        activity.tap(R.id.submit_outage_report_button)
    }

    /** Opens a dropdown and taps the item showing [text] in its list. */
    private fun choose(activity: AccountActivity, id: Int, text: String) {
        // The field is looked up again on every pass, because the front screen can change while
        // waiting.
        var field: AutoCompleteTextView? = null
        waitUntil {
            field = activity.front().findViewById(id)
            val adapter = field?.adapter
            // The wait ends only when the field is shown, has an adapter, and that adapter holds
            // an item whose text equals the target text.
            field?.isShown == true && adapter != null && (0 until adapter.count).any { adapter.getItem(it).toString() == text }
        }
        val dropdown = field!!
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString() == text }
        dropdown.showDropDown()
        // After showDropDown, the latest popup window is this dropdown's, and its content is the
        // ListView of rows.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // A ListView only has children for visible rows, so the child index is the position minus
        // the first visible position. For example, position 5 with first visible 2 is child 3, so
        // the test waits for more than 3 children.
        waitUntil { list.childCount > position - list.firstVisiblePosition }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        // idle lets the click's handlers run before the caller checks the result.
        idle()
    }
}
