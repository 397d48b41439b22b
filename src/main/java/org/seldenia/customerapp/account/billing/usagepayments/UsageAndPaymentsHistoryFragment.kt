package org.seldenia.customerapp.account.billing.usagepayments

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.savedstate.SavedStateRegistryOwner

import extensions.AppComponentProvider
import common.NavigationHelper

import app.ui.boldSubstring
import app.util2.formatCurrency

import app.listeners.EventDispatcher

import app.text.orFalse

import app.util.DialogUtils.showCsrPhoneDialog
import app.util.DialogUtils.showResourceMessage

import app.account.session.AccountSession

import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.soltetec.SolteTecViewModel
import org.seldenia.customerapp.account.billing.soltetec.UsageAndPaymentsFilter
import app.binding.UsageAndPaymentsBinding as FragmentUsageAndPaymentsHistoryBinding
import org.seldenia.customerapp.model.UsageHistorySummary

import soltetec.PastBillAdapter

class UsageAndPaymentsHistoryFragment :
    Fragment(R.layout.fragment_usage_and_payments_history) {

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    @Inject
    lateinit var accountSession: AccountSession

    private val binding: FragmentUsageAndPaymentsHistoryBinding by ViewBindingDelegate(this)

    /** The back stack entry of the [R.id.nav_graph_billing] graph, which scopes the view model */
    private val navGraphEntry: NavBackStackEntry by lazy {
        // Throws if the billing graph is not on the back stack, so this fragment must be reached
        // from inside R.id.nav_graph_billing.
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    /** Our [ViewModel] */
    private val viewModel: SolteTecViewModel by createViewModelLazy(
        viewModelClass = SolteTecViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        factoryProducer = {
            SavedStateViewModelFactory(navGraphEntry, navGraphEntry.arguments ?: Bundle())
        }
    )

    private val adapter = PastBillAdapter(
        onPaymentDetail = { id -> openPaymentDetail(id) },
        onBillDetail = { id -> onItemTapped(id) },
        showUsageIcon = true
    ).apply {
        // Stable ids depend on the adapter's getItemId returning a distinct id for each row.
        setHasStableIds(true)
    }

    // region Lifecycle ∆'s (events & overrides)

    // region View Handling

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Switches the shared view model into usage mode before any observer is attached, since
        // the same SolteTecViewModel instance is scoped to the whole billing graph.
        viewModel.setUsageMode(true)

        binding.apply {
            toolbar.setNavigationOnClickListener { navigateBack(it) }
        }

        // Setup the list of previous bills
        binding.usageAndPaymentsList.run {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = this@UsageAndPaymentsHistoryFragment.adapter
        }

        // Set up the Pay Now button listener.
        binding.payNowButton.setOnClickListener { openPayment(it) }

        // apply the filter whenever a toggle button gets checked
        lifecycleScope.launchWhenCreated {
            binding.usageAndPaymentsFilter.addOnButtonCheckedListener { _, checkedId, isChecked ->
                // do not take any action when a unselected button is clicked
                if (isChecked) {
                    onCheckedButtonChanged(checkedId)
                }
            }
        }

        // hide Pay Now button for cash only accounts
        if (accountSession.account?.isCashOnlyOrSeverall.orFalse()) {
            binding.payNowButton.visibility = View.GONE
        }

        observeViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // After a restore the toggle group keeps its checked button without firing the listener,
        // so the matching filter is reapplied here; NO_ID means nothing is checked and the view
        // model keeps its current filter.
        if (binding.usageAndPaymentsFilter.checkedButtonId != View.NO_ID) {
            applyFilterForButton(binding.usageAndPaymentsFilter.checkedButtonId)
        }
    }

    // endregion View Handling

    // region Lifecycle Methods

    /**
     * The [onAttach] -- Inject all our components.
     */
    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach, because fields like viewModelAssistedFactory
        // are read once the view model is first created.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    // endregion Lifecycle methods

    // endregion Lifecycle ∆'s (events & overrides)

    // region Display Methods

    /**
     * Show or hide a [progress indicator][FragmentUsageAndPaymentsHistoryBinding.progressBar] and
     * [overlay][FragmentUsageAndPaymentsHistoryBinding.loadingOverlay].
     *
     * @param inProgress `true` to show the progress indicator, `false` otherwise.
     */
    private fun updateLoadingState(inProgress: Boolean) {
        binding.progressBar.root.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.loadingOverlay.visibility = if (inProgress) View.VISIBLE else View.GONE
        if (inProgress) {
            // Moving focus to the overlay keeps keyboard and accessibility focus off the list
            // while loading is shown.
            binding.loadingOverlay.requestFocus()
        }
        // Disable the pay now button when in progress.
        binding.payNowButton.isEnabled = !inProgress
    }

    // endregion Display methods

    // region Utility Methods

    /**
     * Apply the filter of the toggle button [checkedId] in the view model
     */
    private fun applyFilterForButton(checkedId: Int) {
        // Any id other than the All or Usage button falls through to Payments, including a button
        // that might be added to the group later.
        val filter = when (checkedId) {
            binding.filterAll.id -> UsageAndPaymentsFilter.All
            binding.filterUsage.id -> UsageAndPaymentsFilter.Usage
            else -> UsageAndPaymentsFilter.Payments
        }
        viewModel.applyFilter(filter)
    }

    /**
     * Apply the filter of the checked toggle button.
     *
     * @param id of the button pressed in the MaterialButtonToggleGroup
     */
    private fun onCheckedButtonChanged(id: Int) {
        return applyFilterForButton(id)
    }

    /**
     * Navigate to the details of the usage [resultdata].
     */
    private fun navigateToUsageDetail(resultdata: UsageHistorySummary) {
        NavigationHelper.navigate(
            fragment = this,
            directions = UsageDetailsFragmentDirections.viewUsageDetails(resultdata)
        )
    }

    /**
     * Show the 'usage not found' error dialog.
     */
    private fun showUsageError() = showCsrPhoneDialog(
        requireContext(), R.string.view_usage_error, analyticsHandler
    )

    /**
     * Navigate to the details of the payment [paymentUui].
     */
    private fun openPaymentDetail(paymentUui: String) {
        // findPayment returns a pair, the payment and a flag, and both are passed on to the
        // payment detail screen.
        val (pastPayment, paymentFlag) = viewModel.findPayment(paymentUui)
        NavigationHelper.navigate(
            fragment = this,
            directions = UsageDetailsFragmentDirections.viewPastPayment(
                pastPayment,
                paymentFlag
            )
        )
    }

    private fun onItemTapped(uuid: String) = viewModel.onUsageDetail(uuid)

    // endregion Utility Methods

    // region Callbacks

    /**
     * The click handler for the "Pay Now" button...
     */
    private fun openPayment(view: View) = NavigationHelper.navigate(
        fragment = this,
        directions = UsageDetailsFragmentDirections.goToMakePayment()
    )

    /** Handle Up navigation in the [action bar][MaterialToolbar] */
    private fun navigateBack(view: View) = NavigationHelper.navigateBack(from = this)

    // endregion Callbacks

    // region Observers

    /**
     * Observe the view model's live data.
     */
    private fun observeViewModel() {
        with(viewModel) {

            loading.observe(
                viewLifecycleOwner,
                LiveDataObserver { loading -> updateLoadingState(loading) }
            )
            // Both row lists feed the same adapter, so whichever emits last is what the list
            // shows.
            rows.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }
            filteredRows.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }
            balance.observe(viewLifecycleOwner) { balance ->
                showTotalAmount(balance)
            }
            usage.observe(viewLifecycleOwner) { average ->
                showEstimate(average)
            }
            usageDetailEvent.observe(
                viewLifecycleOwner,
                LiveDataObserver { navigateToUsageDetail(it) }
            )
            usageNotFound.observe(
                viewLifecycleOwner,
                LiveDataObserver { showUsageError() }
            )
        }
    }

    // endregion Observers

    //region Usage Display

    private fun showTotalAmount(amount: Double) {
        binding.fundsAvailableAmount.text = amount.formatCurrency()
    }

    private fun showEstimate(estimate: Double?) {
        if (estimate != null) {
            val formattedValue = estimate.formatCurrency()

            // A null formatted value leaves the previous average text in place rather than showing
            // a blank.
            if (formattedValue != null) {
                val usageAmountAndDivider = resources.getString(
                    R.string.usage_amount_per_day_segment,
                    formattedValue
                )
                binding.usageAverage.text = resources.getString(
                    R.string.usage_average,
                    usageAmountAndDivider
                )
                // Only the amount segment is bolded, so it has to be the exact string that was
                // substituted into R.string.usage_average.
                binding.usageAverage.boldSubstring(usageAmountAndDivider)
            }
        } else {
            // A null estimate shows the unavailable message; the info button stays active in both
            // cases.
            binding.usageAverage.text = getString(R.string.usage_estimate_unavailable)
        }

        binding.usageAverageInfo.setOnClickListener { showEstimateDialog(it) }
    }

    private fun showEstimateDialog(view: View) = showResourceMessage(
        requireContext(), R.string.usage_estimate_dialog
    )

    // endregion Usage Display

    // region ViewBinding Delegate

    private class ViewBindingDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, FragmentUsageAndPaymentsHistoryBinding> {

        // bind the view once and cache the binding in the view's tags, rather than
        // binding requireView() on every access
        override fun getValue(thisRef: Fragment, property: KProperty<*>):
                FragmentUsageAndPaymentsHistoryBinding {
            // The tag key is the property name's hash, so one view caches one binding per
            // delegated property; a new view after recreation has no tag and is bound afresh.
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentUsageAndPaymentsHistoryBinding
                ?: FragmentUsageAndPaymentsHistoryBinding
                    .bind(fragment.requireView())
                    .also { value ->
                        fragment.requireView().setTag(property.name.hashCode(), value)
                    }
        }
    }
    // endregion ViewBinding Delegate

    //region ViewModel Delegate

    /**
     * Factory that creates the ViewModel through the injected [viewModelAssistedFactory].
     *
     * @param owner The back stack entry of the navigation graph.
     * @param defaultArgs The default arguments for the ViewModel.
     */
    private inner class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /** Inflate the [ViewModel]  */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = viewModelAssistedFactory.create(handle) as T

    }
    //endregion ViewModel Delegate
}
