/*
 * Runs a billing screen made of one vertical list, built from five adapters chained in a
 * ConcatAdapter, and a horizontal snapping pager of alerts with a tab strip as its page indicator.
 * onViewCreated asks the view model to set up billing, and observeViewModel pushes each LiveData
 * result into its adapter or into file opening, URL opening and the refresh spinner. Taps travel
 * back through lambda fields handed to the adapters, which call the view model or navigateSafely.
 * billViewerOpened links openBillFile to the feedback prompt in onResume, and alertScrollListener
 * lets setupAlertTabs replace its listener instead of stacking another.
 */
package org.seldenia.customerapp.account.billing

import brilerex.BrileRexAdapter as AccountAdapter
import app.billing.links.LinkRowAdapter as ActionAdapter
import app.billing.links.LinkRowListeners as ActionCallbacks
import app.alerts.AlertAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.decoration.InsetDividerDecoration as ListDividerDecoration
import extensions.AppComponentProvider
import extensions.navigateSafely
import billing.BillingHeaderAdapter
import billing.BillingHeaderListeners as BillingHeaderCallbacks
import app.util.openFile
import app.util.showCsrPhoneDialog
import app.util.openUrl
import app.util.showAppFeedbackDialog
import java.io.File
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.analytics.userproperty.UserPropertyName
import org.seldenia.customerapp.analytics.userproperty.UserPropertyValue.MultiplePremises
import org.seldenia.customerapp.analytics.userproperty.UserPropertyValue.PreOrPostPayCustomer
import org.seldenia.customerapp.analytics.userproperty.UserPropertyValue.Residential
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelAssistedFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import app.binding.AlertsBinding as FragmentBillingBinding
import org.seldenia.customerapp.model.Account
import app.prefs.AppPreferences
import billing.usage.UsageChartsAdapter as PremiseAdapter
import app.account.ui.getAccountLiveData as accountResult
import app.account.ui.getPremiseIdLiveData as alertResult
import app.account.ui.getAccountIdLiveData as searchResult
import app.account.session.AccountSession
import app.listeners.EventDispatcher as AnalyticsHandler

class BillingFragment : Fragment(R.layout.fragment_billing) {

    @Inject
    lateinit var viewModelAssistedFactory: ViewModelAssistedFactory<BillingViewModel>

    @Inject
    lateinit var accountSession: AccountSession

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    /**
     * The delegate gets the billing navigation graph id, and the lambda builds the instance from
     * the argument the delegate supplies, using the factory injected in onAttach.
     */
    val viewModel: BillingViewModel by navGraphSavedStateViewModels(R.id.nav_graph_billing) {
        viewModelAssistedFactory.create(it)
    }

    /**
     * Nullable because it is created in onViewCreated; the alerts observer reaches it through a
     * safe call.
     */
    private var alertAdapter: AlertAdapter? = null

    /**
     * Holds the listener added by setupAlertTabs so the next call can remove it first; without
     * this each alert update with more than one alert would add one more listener.
     */
    private var alertScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Readable only while the fragment has a view, because the delegate calls requireView when no
     * binding is cached.
     */
    private val binding by BindingDelegate()

    /**
     * Set only after a bill file opens; nothing shown here clears it, so every later onResume asks
     * canShowPrompt.
     */
    private var billViewerOpened = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if accountComponent returns null, no field is
        // injected.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // snapHelper is a fragment field that outlives the view, so it is detached here and
        // attached again to the new pager in onViewCreated.
        snapHelper.attachToRecyclerView(null)
        accountResult()?.removeObservers(viewLifecycleOwner)
        searchResult()?.removeObservers(viewLifecycleOwner)
        alertResult()?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // After returning from the bill viewer the view model decides whether to ask for feedback
        if (billViewerOpened && viewModel.canShowPrompt()) {
            showAppFeedbackDialog({ openDocuments() }, analyticsHandler)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reported once per view creation, using the class's simple name.
        analyticsHandler.reportScreen(BillingFragment::class.simpleName)
        // User properties for analytics
        trackAccountProperties()

        // The swipe refresh below calls the same setup with true.
        viewModel.setUpBilling()

        binding.billingRecycler.apply {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                ListDividerDecoration(context)
            )

            // ISOLATED_STABLE_IDS gives each child adapter its own id space, so equal ids in two
            // adapters don't clash; ConcatAdapter rejects children without stable ids, which is
            // why each adapter field calls setHasStableIds(true).
            val config = ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                .build()

            // Adapter order is screen order: header, account notices, promotions, usage, premise
            // warnings; the two action adapters share actionCallbacks.
            adapter = ConcatAdapter(
                config,
                billingHeaderAdapter,
                accountAdapter,
                actionAdapter,
                premiseAdapter,
                secondActionAdapter
            )
        }

        binding.billingRefresh.setOnRefreshListener {
            viewModel.setUpBilling(true)
        }

        observeViewModel()

        // PagerSnapHelper stops each fling on a single alert page, so the first visible item is
        // the shown alert, which the tab listener relies on.
        snapHelper.attachToRecyclerView(binding.alertPager)
        binding.alertPager.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The adapter reports back through two callbacks: one hides the pager and padding, the
            // other passes the alert count to scrollAlertTab.
            alertAdapter = AlertAdapter(onAlertsHidden, onAlertCountChanged)
            adapter = alertAdapter
        }

        // Each of these three sources may return null, in which case that source is not observed.
        accountResult()?.observe(viewLifecycleOwner) {
            selectAccount(it!!)
        }
        searchResult()?.observe(
            viewLifecycleOwner,
            EventObserver {
                onSearch(it)
            }
        )
        alertResult()?.observe(
            viewLifecycleOwner,
            EventObserver {
                onAlertSelected(it)
            }
        )
    }

    private fun observeViewModel() {
        viewModel.apply {
            alerts.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Tabs are built only for two or more alerts, so three alerts give three tabs;
                    // a single alert is submitted with no tabs, and an empty list changes nothing,
                    // leaving earlier alerts shown.
                    if (it.size > 1) setupAlertTabs(it.size)
                    if (it.isNotEmpty()) {
                        alertAdapter?.submitList(it)
                        binding.paddingView.visibility = View.VISIBLE
                    }
                }
            )

            accountNotices.observe(
                viewLifecycleOwner,
                EventObserver {
                    accountAdapter.submitList(it)
                    // Position 0 is the header adapter's first row, so new notices bring the list
                    // back to the top.
                    binding.billingRecycler.scrollToPosition(0)
                }
            )

            accountHeader.observe(
                viewLifecycleOwner,
                EventObserver {
                    billingHeaderAdapter.submitList(it)
                }
            )

            usageGroups.observe(
                viewLifecycleOwner,
                EventObserver {
                    premiseAdapter.submitList(it)
                }
            )

            promotions.observe(
                viewLifecycleOwner,
                EventObserver {
                    actionAdapter.submitList(it)
                }
            )

            premiseWarnings.observe(
                viewLifecycleOwner,
                EventObserver {
                    secondActionAdapter.submitList(it)
                }
            )

            bill.observe(
                viewLifecycleOwner,
                EventObserver {
                    openBillFile(it)
                }
            )

            premises.observe(viewLifecycleOwner) {
                // This is true only for more than one premise. Null, empty or a single premise
                // gives false.
                premiseAdapter.setSelteVexVisible(!it.isNullOrEmpty() && it.size > 1)
            }

            isLoading.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Drives the spinner for both the first load and pull-to-refresh.
                    binding.billingRefresh.isRefreshing = it
                }
            )

            servicePoints.observe(viewLifecycleOwner) {
                // True when the observed list has entries or when the view model builds no service
                // point items; an empty observed list with built items gives false.
                premiseAdapter.setChartsVisible(!it.isNullOrEmpty() || buildServicePointItems().isNullOrEmpty())
            }

            fiberLoginUrl.observe(
                viewLifecycleOwner,
                EventObserver {
                    openUrl(it)
                }
            )
        }
    }

    private fun trackAccountProperties() {
        // With no session account no user property is sent.
        val account = accountSession.account
        if (account != null) {
            trackResidential(account.isResidential)
            // More than one premise counts as multiple; zero or one counts as one premise.
            trackMultiplePremises(account.premises.size > 1)
            trackPrepay(account.isPrepaid)
        }
    }

    /**
     * Each track method sends exactly one value for its property: one value when the flag is true
     * and the other when it is false.
     */
    private fun trackPrepay(isPrepay: Boolean) {
        if (isPrepay) {
            analyticsHandler.setUserProperty(
                UserPropertyName.PRE_OR_POST_PAY_CUSTOMER.value,
                PreOrPostPayCustomer.PREPAY.value
            )
            return
        }
        analyticsHandler.setUserProperty(
            UserPropertyName.PRE_OR_POST_PAY_CUSTOMER.value,
            PreOrPostPayCustomer.POSTPAY.value
        )
    }

    private fun trackMultiplePremises(hasMultiplePremises: Boolean) {
        if (hasMultiplePremises) {
            analyticsHandler.setUserProperty(
                UserPropertyName.MULTIPLE_PREMISES.value,
                MultiplePremises.MULTIPLE_PREMISES.value
            )
            return
        }
        analyticsHandler.setUserProperty(
            UserPropertyName.MULTIPLE_PREMISES.value,
            MultiplePremises.ONE_PREMISE.value
        )
    }

    private fun trackResidential(isResidential: Boolean) {
        if (isResidential) {
            analyticsHandler.setUserProperty(
                UserPropertyName.RESIDENTIAL.value,
                Residential.RESIDENTIAL.value
            )
            return
        }
        analyticsHandler.setUserProperty(
            UserPropertyName.RESIDENTIAL.value,
            Residential.NON_RESIDENTIAL.value
        )
    }

    private fun openUrl(item: String) {
        var url = item
        // An empty URL from the view model is replaced by a fixed fallback address before opening.
        if (url.isEmpty()) {
            url = "https://tst.utility.example//fiber"
        }
        requireContext().openUrl(url)
    }

    /**
     * Receives the alert count from the adapter. A count of 0 hides the tabs and 1 clears and
     * hides them, since one page needs no indicator; with four tabs and a count of 3,
     * removeTabAt(3) leaves three; a count at or above tabCount changes nothing.
     */
    private fun scrollAlertTab(index: Int) {
        if (index == 0) {
            binding.alertTabLayout.visibility = View.GONE
        } else if (index == 1) {
            binding.alertTabLayout.removeAllTabs()
            binding.alertTabLayout.visibility = View.GONE
        } else if (binding.alertTabLayout.tabCount > index) {
            binding.alertTabLayout.removeTabAt(index)
        }
    }

    private fun openBillFile(file: File) {
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and the catch below turns that into a dialog; the authority string
            // has to match the provider declared for the app.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "org.seldenia.customerapp.fileprovider",
                file
            )
            requireContext().openFile(uri!!)
            // Reached only when opening did not throw, so the feedback check in onResume follows a
            // real open.
            billViewerOpened = true
        } catch (exception: IllegalArgumentException) {
            requireContext().showCsrPhoneDialog(R.string.view_bill_error, analyticsHandler)
        }
    }

    private fun selectAccount(info: Account) {
        viewModel.updateAccount(info)
    }

    private fun onSearch(text: String) {
        viewModel.onAccountChanged(text)
    }

    private fun onAlertSelected(alertId: String) {
        viewModel.onPremiseSelected(alertId)
    }

    private fun openAutopay() {
        navigateSafely(
            BillingDirections.goToBillingPrograms()
        )
    }

    /**
     * Tabs are rebuilt from scratch each time, so their count always equals the latest alert
     * count.
     */
    private fun setupAlertTabs(count: Int) {
        binding.alertTabLayout.visibility = View.VISIBLE
        binding.alertTabLayout.removeAllTabs()
        for (i in 0 until count) {
            binding.alertTabLayout.addTab(binding.alertTabLayout.newTab())
        }
        // Removes the previous listener so only one listener syncs tabs.
        alertScrollListener?.let { binding.alertPager.removeOnScrollListener(it) }
        binding.alertPager.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Syncing only on idle selects the tab once the snap has settled, not on every
                    // scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast holds because onViewCreated gives the pager a
                        // LinearLayoutManager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val position = layoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition returns -1 when nothing is visible;
                        // getTabAt then gives null and no tab is selected.
                        val tab = binding.alertTabLayout.getTabAt(position)
                        tab?.select()
                    }
                }
            }.also { alertScrollListener = it }
        )
    }

    private fun reloadBills() {
        viewModel.getFiberLoginUrl()
    }

    private fun onAlertDismissed() {
        navigateSafely(
            BillingDirections.manageAutopayEnrollment()
        )
    }

    private fun hideAlertViews() {
        binding.alertPager.visibility = View.GONE
        binding.paddingView.visibility = View.GONE
    }

    private fun openPayBill() {
        navigateSafely(
            BillingDirections.goToPayBill(
                accountSession.account?.isPrepaid ?: false
            )
        )
    }

    private fun openStatements() {
        navigateSafely(
            BillingDirections.goToOffersAndPromotions()
        )
    }

    private fun openAutopayEnrollment() {
        navigateSafely(
            BillingDirections.prePayEnrollManage(true)
        )
    }

    private fun openPaperless() {
        navigateSafely(
            BillingDirections.goToFinalNoticeExtension()
        )
    }

    private fun openDocuments() {
        navigateSafely(
            BillingDirections.goToAppFeedback()
        )
    }

    private fun openBillingHelp() {
        navigateSafely(
            BillingDirections.goToSolteTec()
        )
    }

    private fun openUsage() {
        navigateSafely(
            BillingDirections.goToUsageAndPayments()
        )
    }

    private fun openServiceRequest() {
        navigateSafely(
            BillingDirections.paymentMethod()
        )
    }

    private fun openNotifications() {
        navigateSafely(
            BillingDirections.showPremiseSwitcher()
        )
    }

    private fun openServicePointDetails() {
        // With the preference off the tap does nothing.
        if (appPreferences.isShowConsumptionWebView) {
            val servicePoints = viewModel.buildServicePointItems()
            // Exactly one service point opens its web view directly, and only if its utility has a
            // code prefix; zero or several points open the switcher with the rebuilt full list,
            // which is empty for zero.
            if (servicePoints.size == 1) {
                val servicePoint = servicePoints.first()
                val utilityType = servicePoint.utility?.codePrefix
                if (utilityType != null) {
                    navigateSafely(
                        BillingDirections.showUsageDetailsWebView(
                            servicePoint.premiseId,
                            servicePoint.id,
                            utilityType
                        )
                    )
                }
            } else {
                navigateSafely(
                    BillingDirections.showServicePointSwitcher(
                        viewModel.buildServicePointItems()
                    )
                )
            }
        }
    }

    private fun openAccountDetails(accountId: String, address: String) {
        // Wraps the account currently shown so the switcher can show it alongside the others.
        val accountInfo = AccountItem(
            accountId,
            address
        )
        // The switch screen gets the accounts other than the chosen one.
        navigateSafely(
            BillingDirections.showAccountSwitcher(
                accountInfo,
                viewModel.buildAccountItems(accountId)
            )
        )
    }

    /**
     * The click lambdas are declared before the callback holders and adapters that read them
     * during construction; property initializers run in declaration order, so they must stay
     * above.
     */
    private val onPayBillClick: () -> Unit = {
        openPayBill()
    }

    private val onDownloadBillClick: (String, String, Int) -> Unit = { accountId, billDate, index ->
        viewModel.getBill(accountId, billDate, index)
    }

    private val onAccountSwitchClick: (String, String) -> Unit = { currentId, currentAddress ->
        openAccountDetails(currentId, currentAddress)
    }

    /**
     * The alert id is ignored; any alert tap takes the same navigation.
     */
    private val onAlertClick: (String) -> Unit = { _ ->
        onAlertDismissed()
    }

    private val onAutopayEnrollmentClick: () -> Unit = {
        openAutopayEnrollment()
    }

    private val onBillingHelpClick: () -> Unit = {
        openBillingHelp()
    }

    private val onUsageClick: () -> Unit = {
        openUsage()
    }

    private val onAutopayClick: () -> Unit = {
        openAutopay()
    }

    private val onRetryClick: () -> Unit = {
        reloadBills()
    }

    private val onServiceRequestClick: () -> Unit = {
        openServiceRequest()
    }

    private val onNotificationsClick: () -> Unit = {
        openNotifications()
    }

    private val onServicePointsClick: () -> Unit = {
        openServicePointDetails()
    }

    private val onStatementsClick: () -> Unit = {
        openStatements()
    }

    private val onPaperlessClick: () -> Unit = {
        openPaperless()
    }

    private val onAlertsHidden: () -> Unit = {
        hideAlertViews()
    }

    private val onAlertCountChanged: (Int) -> Unit = {
        scrollAlertTab(it)
    }

    /**
     * BillingHeaderListeners takes its callbacks by position, so this order must match its
     * parameters.
     */
    private val billingHeaderCallbacks = BillingHeaderCallbacks(
        onPayBillClick,
        onDownloadBillClick,
        onAccountSwitchClick,
        onAlertClick,
        onAutopayEnrollmentClick
    )

    /**
     * One instance serves both action adapters, so a tap in either list runs the same handlers.
     */
    private val actionCallbacks = ActionCallbacks(
        onBillingHelpClick,
        onUsageClick,
        onAutopayClick,
        onServiceRequestClick,
        onStatementsClick,
        onRetryClick
    )

    /**
     * Stable ids are required by the ISOLATED_STABLE_IDS ConcatAdapter in onViewCreated.
     */
    private val accountAdapter = AccountAdapter(onPaperlessClick).apply {
        setHasStableIds(true)
    }

    private val billingHeaderAdapter = BillingHeaderAdapter(billingHeaderCallbacks).apply {
        setHasStableIds(true)
    }

    /**
     * Also receives this fragment, besides its two click callbacks.
     */
    private val premiseAdapter = PremiseAdapter(this, onNotificationsClick, onServicePointsClick).apply {
        setHasStableIds(true)
    }

    private val actionAdapter = ActionAdapter(actionCallbacks).apply {
        setHasStableIds(true)
    }

    private val secondActionAdapter = ActionAdapter(actionCallbacks).apply {
        setHasStableIds(true)
    }

    /**
     * One snap helper per fragment instance, attached to each new pager and detached in
     * onDestroyView.
     */
    private val snapHelper = PagerSnapHelper()

    // Keeps the binding in a tag on the fragment's view so it is bound only once per view
    private inner class BindingDelegate : ReadOnlyProperty<Fragment, FragmentBillingBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentBillingBinding {
            // The tag key is the property name's hash; a new view has no tag and is bound afresh,
            // and with no view requireView throws IllegalStateException.
            return view?.getTag(property.name.hashCode()) as? FragmentBillingBinding
                ?: FragmentBillingBinding.bind(requireView()).also {
                    requireView().setTag(property.name.hashCode(), it)
                }
        }
    }
}
