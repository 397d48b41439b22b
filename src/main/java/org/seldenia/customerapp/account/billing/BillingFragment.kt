package org.seldenia.customerapp.account.billing

import accountinfo.AccountAdapter
import actions.ActionAdapter
import actions.ActionCallbacks
import app.alerts.AlertAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t_2
import app.ui.decoration.InsetDividerDecoration as ListDividerDecoration
import extensions.AppComponentProvider
import extensions.navigateSafely
import billing.BillingHeaderAdapter
import header.BillingHeaderCallbacks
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
import org.seldenia.customerapp.databinding.FragmentBillingBinding
import org.seldenia.customerapp.model.Account
import app.prefs.AppPreferences
import premises.PremiseAdapter
import results.accountResult
import results.alertResult
import results.searchResult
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
     * The view model is scoped to the billing nav graph, so it is shared by that graph's
     * destinations and outlives this fragment while the graph stays on the back stack. The factory
     * receives the saved-state handle.
     */
    val viewModel: BillingViewModel by navGraphSavedStateViewModels(R.id.nav_graph_billing) {
        viewModelAssistedFactory.create(it)
    }

    private var alertAdapter: AlertAdapter? = null

    private val binding by BindingDelegate()

    private var billViewerOpened = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun G0() {
        snapHelper.b(null)
        // This removes the result observers registered in onViewCreated against the view
        // lifecycle.
        accountResult()?.removeObservers(viewLifecycleOwner)
        searchResult()?.removeObservers(viewLifecycleOwner)
        alertResult()?.removeObservers(viewLifecycleOwner)
        super.G0()
    }

    override fun U0() {
        super.U0()
        // After returning from the bill viewer the view model decides whether to ask for feedback
        if (billViewerOpened && viewModel.shouldShowFeedbackPrompt()) {
            // Declining or accepting the prompt is handled by the helper. The lambda opens
            // documents.
            showAppFeedbackDialog({ openDocuments() }, analyticsHandler)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(BillingFragment::class.simpleName)
        // User properties for analytics
        trackAccountProperties()

        viewModel.loadData()

        binding.billingRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                ListDividerDecoration(context)
            )

            // With isolated stable ids each child adapter's ids are kept apart, so two adapters
            // may report the same id. ConcatAdapter rejects any child without stable ids in this
            // mode, which is why every adapter below calls setHasStableIds(true).
            val config = ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                .build()

            // The order here is the on-screen order: header, account info, actions, premises, then
            // the second action list.
            adapter = ConcatAdapter(
                config,
                billingHeaderAdapter,
                accountAdapter,
                actionAdapter,
                premiseAdapter,
                secondActionAdapter
            )
        }

        // A manual refresh passes true to the view model. Loading state then drives the refresh
        // spinner through the loading observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }

        observeViewModel()

        snapHelper.b(binding.alertPager)
        binding.alertPager.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            alertAdapter = AlertAdapter(onAlertsHidden, onAlertCountChanged)
            adapter = alertAdapter
        }

        // The !! throws if a null account is delivered.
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
                    // Tabs are only created for two or more alerts. An empty list leaves the
                    // adapter and the padding view unchanged.
                    if (it.size > 1) setupAlertTabs(it.size)
                    if (it.isNotEmpty()) {
                        alertAdapter?.submitList(it)
                        binding.paddingView.visibility = View.VISIBLE
                    }
                }
            )

            infoItems.observe(
                viewLifecycleOwner,
                EventObserver {
                    accountAdapter.submitList(it)
                    binding.billingRecyclerView.u1(0)
                }
            )

            billItems.observe(
                viewLifecycleOwner,
                EventObserver {
                    billingHeaderAdapter.submitList(it)
                }
            )

            premiseItems.observe(
                viewLifecycleOwner,
                EventObserver {
                    premiseAdapter.submitList(it)
                }
            )

            actionItems.observe(
                viewLifecycleOwner,
                EventObserver {
                    actionAdapter.submitList(it)
                }
            )

            secondActionItems.observe(
                viewLifecycleOwner,
                EventObserver {
                    secondActionAdapter.submitList(it)
                }
            )

            billFile.observe(
                viewLifecycleOwner,
                EventObserver {
                    openBillFile(it)
                }
            )

            accountItems.observe(viewLifecycleOwner) {
                // This is true only for more than one account. Null, empty or a single account
                // gives false.
                premiseAdapter.setMultiPageState(!it.isNullOrEmpty() && it.size > 1)
            }

            loading.observe(
                viewLifecycleOwner,
                EventObserver {
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            )

            servicePointList.observe(viewLifecycleOwner) {
                // The flag is true when the observed list has entries or when the view model's
                // service point items are empty.
                premiseAdapter.setEmptyState(!it.isNullOrEmpty() || servicePointItems().isNullOrEmpty())
            }

            openUrlEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    openUrl(it)
                }
            )
        }
    }

    private fun trackAccountProperties() {
        val account = accountSession.currentAccount
        // Without a current account no user properties are set.
        if (account != null) {
            trackResidential(account.isResidential)
            // Zero or one service point is reported as one premise. For example, a size of 2 is
            // reported as multiple premises.
            trackMultiplePremises(account.servicePoints.size > 1)
            trackPrepay(account.isPrepay)
        }
    }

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
        // An empty URL falls back to the fixed fiber page.
        if (url.isEmpty()) {
            url = "https://tst.utility.example//fiber"
        }
        requireContext().openUrl(url)
    }

    private fun scrollAlertTab(index: Int) {
        // Counts of 0 and 1 both end with the tab layout hidden.
        if (index == 0) {
            binding.alertTabLayout.visibility = View.GONE
        } else if (index == 1) {
            binding.alertTabLayout.H()
            binding.alertTabLayout.visibility = View.GONE
        } else if (binding.alertTabLayout.tabCount >= index) {
            binding.alertTabLayout.J(index)
        }
    }

    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the paths
     * configured for this authority. The authority string must match the provider declared for the
     * app.
     */
    private fun openBillFile(file: File) {
        try {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "org.seldenia.customerapp.fileprovider",
                file
            )
            requireContext().openFile(uri!!)
            // The flag is set only after the viewer was launched, so a failed open never leads to
            // the feedback prompt. Nothing shown resets it, so every later resume asks the view
            // model again.
            billViewerOpened = true
        } catch (exception: IllegalArgumentException) {
            // On failure the flag stays as it was and only the error dialog is shown.
            requireContext().showCsrPhoneDialog(R.string.view_bill_error, analyticsHandler)
        }
    }

    private fun selectAccount(info: Account) {
        viewModel.selectAccount(info)
    }

    private fun onSearch(text: String) {
        viewModel.search(text)
    }

    private fun onAlertSelected(alertId: String) {
        viewModel.selectAlert(alertId)
    }

    private fun openAutopay() {
        navigateSafely(
            BillingDirections.actionToAutopay()
        )
    }

    private fun setupAlertTabs(count: Int) {
        binding.alertTabLayout.visibility = View.VISIBLE
        for (i in 0 until count) {
            binding.alertTabLayout.addTab(binding.alertTabLayout.newTab())
        }
        binding.alertPager.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // After scrolling stops, the tab at the position reported by the layout
                        // manager is used. getTabAt returns null for an out-of-range position,
                        // hence the safe call.
                        val position = layoutManager.a2()
                        val tab = binding.alertTabLayout.getTabAt(position)
                        tab?.l()
                    }
                }
            }
        )
    }

    private fun reloadBills() {
        viewModel.reload()
    }

    private fun onAlertDismissed() {
        navigateSafely(
            BillingDirections.actionToAlertDetails()
        )
    }

    private fun hideAlertViews() {
        binding.alertPager.visibility = View.GONE
        binding.paddingView.visibility = View.GONE
    }

    private fun openPayBill() {
        navigateSafely(
            BillingDirections.actionToPayBill(
                accountSession.currentAccount?.isPrepay ?: false
            )
        )
    }

    private fun openStatements() {
        navigateSafely(
            BillingDirections.actionToStatements()
        )
    }

    private fun openAutopayEnrollment() {
        navigateSafely(
            BillingDirections.actionToAutopayEnrollment(true)
        )
    }

    private fun openPaperless() {
        navigateSafely(
            BillingDirections.actionToPaperless()
        )
    }

    private fun openDocuments() {
        navigateSafely(
            BillingDirections.actionToDocuments()
        )
    }

    private fun openBillingHelp() {
        navigateSafely(
            BillingDirections.actionToBillingHelp()
        )
    }

    private fun openUsage() {
        navigateSafely(
            BillingDirections.actionToUsage()
        )
    }

    private fun openServiceRequest() {
        navigateSafely(
            BillingDirections.actionToServiceRequest()
        )
    }

    private fun openNotifications() {
        navigateSafely(
            BillingDirections.actionToNotifications()
        )
    }

    private fun openServicePointDetails() {
        // While the service point switch is disabled this does nothing.
        if (appPreferences.isDortaRaEnabled()) {
            val servicePoints = viewModel.servicePointItems()
            // With exactly one service point it goes straight to that point, but only when its
            // utility type is present. Otherwise nothing happens.
            if (servicePoints.size == 1) {
                val servicePoint = servicePoints.first()
                val utilityType = servicePoint.utilityType?.value
                if (utilityType != null) {
                    navigateSafely(
                        BillingDirections.actionToServicePoint(
                            servicePoint.servicePointId,
                            servicePoint.premiseId,
                            utilityType
                        )
                    )
                }
            } else {
                // Zero or several service points both lead to the switch screen with the full
                // list.
                navigateSafely(
                    BillingDirections.actionToDortaRa(
                        viewModel.servicePointItems()
                    )
                )
            }
        }
    }

    private fun openAccountDetails(accountId: String, address: String) {
        val accountInfo = AccountItem(
            accountId,
            address
        )
        // The switch screen gets only the service points belonging to the chosen account.
        navigateSafely(
            BillingDirections.actionToAccountSwitch(
                accountInfo,
                viewModel.servicePointsForAccount(accountId)
            )
        )
    }

    private val onPayBillClick: () -> Unit = {
        openPayBill()
    }

    private val onDownloadBillClick: (String, String, Int) -> Unit = { accountId, billDate, index ->
        viewModel.downloadBill(accountId, billDate, index)
    }

    private val onAccountSwitchClick: (String, String) -> Unit = { currentId, currentAddress ->
        openAccountDetails(currentId, currentAddress)
    }

    /**
     * The alert id is ignored. Every alert click opens the same details destination.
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
     * Properties initialise in declaration order, so the click lambdas must stay above these
     * callback objects and the adapters below them. Moving either earlier would capture lambdas
     * that are not yet assigned.
     */
    private val billingHeaderCallbacks = BillingHeaderCallbacks(
        onPayBillClick,
        onDownloadBillClick,
        onAccountSwitchClick,
        onAlertClick,
        onAutopayEnrollmentClick
    )

    private val actionCallbacks = ActionCallbacks(
        onBillingHelpClick,
        onUsageClick,
        onAutopayClick,
        onServiceRequestClick,
        onStatementsClick,
        onRetryClick
    )

    private val accountAdapter = AccountAdapter(onPaperlessClick).apply {
        setHasStableIds(true)
    }

    private val billingHeaderAdapter = BillingHeaderAdapter(billingHeaderCallbacks).apply {
        setHasStableIds(true)
    }

    private val premiseAdapter = PremiseAdapter(this, onNotificationsClick, onServicePointsClick).apply {
        setHasStableIds(true)
    }

    private val actionAdapter = ActionAdapter(actionCallbacks).apply {
        setHasStableIds(true)
    }

    /**
     * This is a second instance sharing the same callbacks as actionAdapter. It is fed only from
     * secondActionItems.
     */
    private val secondActionAdapter = ActionAdapter(actionCallbacks).apply {
        setHasStableIds(true)
    }

    private val snapHelper = t_2()

    // Keeps the binding in a tag on the fragment's view so it is bound only once per view
    private inner class BindingDelegate : ReadOnlyProperty<Fragment, FragmentBillingBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentBillingBinding {
            // requireView() throws when the fragment has no view, so the binding is only usable
            // while a view exists. The tag key comes from the property name, and a new view starts
            // without the tag, so it gets a fresh bind.
            return view?.getTag(property.name.hashCode()) as? FragmentBillingBinding
                ?: FragmentBillingBinding.bind(requireView()).also {
                    requireView().setTag(property.name.hashCode(), it)
                }
        }
    }
}
