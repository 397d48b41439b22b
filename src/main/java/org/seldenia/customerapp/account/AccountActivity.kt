/*
 * Hosts the signed-in account screens behind a bottom navigation bar that switches between the
 * billing, profile and outages navigation graphs through NavigationHelper. onCreate takes the
 * account component from the application, then either builds navigation at once on a fresh start
 * or waits for onRestoreInstanceState when state is restored. The navController LiveData tracks
 * the selected tab's controller, and each controller it emits gets the shared destination
 * listener, which hides the bar on any destination in the six ID lists. The outages tab is
 * disabled when Play Services reports a user-resolvable error and re-enabled when the resolution
 * dialog returns RESULT_OK.
 */
package org.seldenia.customerapp.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.text.Resettable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.NavigationHelper
import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import app.factory.AccountComponent
import factory.AccountComponentProvider
import org.seldenia.customerapp.authentication.AuthenticationActivity
import ui.BottomNavHost
import app.util.PlayServicesUtils

class AccountActivity : AppCompatActivity(), AccountComponentProvider, Resettable, BottomNavHost {

    /**
     * Stays null until setupNavController runs, so before that the back callback does nothing and
     * canGoBack returns false.
     */
    private var navController: LiveData<NavController>? = null
    private lateinit var accountComponent: AccountComponent
    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * The destination listener checks this list and the five lists below against each new
     * destination ID, and a match in any of them hides the bottom bar.
     */
    private val autopayDestinations = listOf(
        R.id.fragment_autopay_entry,
        R.id.fragment_autopay_terms,
        R.id.fragment_autopay_remaining_balance,
        R.id.fragment_autopay_success
    )

    private val payBillDestinations = listOf(
        R.id.fragment_pay_bill_landing,
        R.id.fragment_select_payment_amount,
        R.id.fragment_pay_bill_select_payment_method,
        R.id.fragment_pay_bill_method_entry,
        R.id.fragment_payment_success,
        R.id.fragment_pay_bill_project_help,
        R.id.payBillCreditCardIframeFragment,
        R.id.creditCardIframeFragment
    )

    private val reportOutageDestinations = listOf(
        R.id.fragment_report_outage_address,
        R.id.fragment_report_outage_detail,
        R.id.fragment_report_outage_success,
        R.id.fragment_check_outage_status
    )

    private val manageServiceDestinations = listOf(
        R.id.fragment_manage_service,
        R.id.fragment_stop_service_address_and_date,
        R.id.fragment_start_service_address_and_date,
        R.id.final_bill_address_fragment,
        R.id.fragment_start_stop_service_success,
        R.id.manage_service_interrupt_fragment,
        R.id.fragment_start_stop_service_contact_info,
        R.id.fragment_start_service_address,
        R.id.start_service_account_fragment,
        R.id.start_service_billing_detail_fragment,
        R.id.start_service_billing_options_fragment,
        R.id.fragment_start_transfer_service_confirmation,
        R.id.start_transfer_service_terms_conditions_fragment
    )

    private val usageDestinations = listOf(
        R.id.fragment_usage_thresholds,
        R.id.fragment_notification_settings
    )

    private val otherDestinations = listOf(
        R.id.fragment_app_feedback,
        R.id.final_notice_extension_fragment,
        R.id.fragment_payment_locations,
        R.id.fragment_selectpay_terms,
        R.id.pre_pay_terms_and_conditions_fragment,
        R.id.fragment_usage_details_web_view
    )

    /**
     * Example: arriving at fragment_payment_success matches payBillDestinations, so the bar is
     * GONE; a destination in none of the lists makes it VISIBLE. This runs on every destination
     * change, so it overrides any earlier showBottomNav or hideBottomNav call.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, bundle: Bundle? ->
        bottomNavigationView.visibility = when {
            autopayDestinations.contains(destination.id) -> View.GONE
            payBillDestinations.contains(destination.id) -> View.GONE
            reportOutageDestinations.contains(destination.id) -> View.GONE
            manageServiceDestinations.contains(destination.id) -> View.GONE
            usageDestinations.contains(destination.id) -> View.GONE
            otherDestinations.contains(destination.id) -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun provideAccountComponent(): AccountComponent {
        return accountComponent
    }

    override fun onStart() {
        super.onStart()

        // Runs in the process-wide lifecycle scope on the IO dispatcher, so the check runs again
        // on every onStart and is not tied to this activity's lifecycle.
        ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val accountManager = (application as KubApplication).appComponent.authManager()
            accountManager.reauthenticateIfNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that any fragment restored during super.onCreate that
        // calls provideAccountComponent finds it initialised.
        accountComponent = (application as AccountComponentProvider).provideAccountComponent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        bottomNavigationView = findViewById(R.id.bottom_navigation)

        // On a restore, setup happens in onRestoreInstanceState instead, after the fragment
        // manager has restored its state, so navigation is set up exactly once per creation.
        if (savedInstanceState == null) {
            setupNavController()
        }

        openOutageMapIfRequested(intent)
        KubApplication.setActivity(this)
        // The callback is always enabled, so back never finishes the activity here. At the start
        // destination it switches to the billing tab, and if billing is already selected nothing
        // happens. Elsewhere it pops the current tab's back stack.
        onBackPressedDispatcher.addCallback {
            navController?.value?.let { controller ->
                val returnToBilling = controller.currentDestination?.id == controller.graph.startDestinationId
                if (returnToBilling) {
                    navigateToBillingIfNeeded()
                } else {
                    controller.popBackStack()
                }
            }
        }
    }

    override fun canGoBack(): Boolean {
        // True only when the selected tab's back stack has an entry beneath the current
        // destination.
        return navController?.value?.previousBackStackEntry != null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavController()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Handles outage-map requests delivered to an instance that is already running.
            openOutageMapIfRequested(it)
        }
    }

    private fun openOutageMapIfRequested(intent: Intent) {
        if (intent.action == "OPEN_OUTAGE_MAP") {
            // Selecting the outages item switches tabs, and the stored intentAction preference is
            // cleared after that.
            bottomNavigationView.selectedItemId = R.id.nav_graph_outages
            (application as KubApplication).appComponent.appPreferences().intentAction = null
        }
    }

    /**
     * Returns true when it switched to billing and false when billing was already selected. The
     * back callback ignores this value.
     */
    private fun navigateToBillingIfNeeded(): Boolean {
        when (bottomNavigationView.selectedItemId) {
            R.id.nav_graph_billing -> return false
            else -> {
                bottomNavigationView.selectedItemId = R.id.nav_graph_billing
                return true
            }
        }
    }

    private fun setupNavController() {
        val navGraphIds = listOf(
            R.navigation.nav_graph_billing,
            R.navigation.nav_graph_profile,
            R.navigation.nav_graph_outages
        )
        // Returns LiveData holding the NavController of whichever tab is currently selected.
        val controller = NavigationHelper.setupWithNavController(
            bottomNavigationView,
            navGraphIds,
            supportFragmentManager,
            R.id.account_nav_host_fragment,
            intent
        )
        // Whenever the selected controller changes, listen for its destination changes.
        controller.observe(this) { addDestinationListener(it) }

        navController = controller

        val context = this
        // The request code 1000 passed to getErrorDialog below is the same code that
        // onActivityResult checks.
        val result = PlayServicesUtils.checkAvailability(context)
        // When the result is not a user-resolvable error, this branch is skipped and the outages
        // tab keeps its default enabled state.
        if (PlayServicesUtils.isUserResolvableError(result)) {
            //Only enable outages tab if google play services are available
            val outagesNav = bottomNavigationView.menu.findItem(R.id.nav_graph_outages)
            outagesNav.setEnabled(false)
            PlayServicesUtils.getErrorDialog(context, result, 1000)?.show()
        }
    }

    private fun addDestinationListener(controller: NavController) {
        // The same listener instance is added to each controller the LiveData emits.
        controller.addOnDestinationChangedListener(destinationListener)
    }

    fun signOut() {
        // Clears the application's activity reference before the authentication screen starts and
        // this activity finishes.
        KubApplication.clearActivity()
        startActivity(Intent(this, AuthenticationActivity::class.java))
        finish()
    }

    /**
     * A reset of this activity is handled as a full sign-out.
     */
    override fun reset() = signOut()

    override fun showBottomNav() {
        // Any visibility set by this method lasts only until the next destination change, when
        // destinationListener sets it again.
        bottomNavigationView.visibility = View.VISIBLE
    }

    override fun hideBottomNav() {
        bottomNavigationView.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the Play Services dialog re-enables the outages tab. Any
        // other result code leaves it disabled.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            bottomNavigationView.menu.findItem(R.id.nav_graph_outages).setEnabled(true)
        }
    }
}
