/*
 * Shows the list of past bills and payments and reacts to taps on its rows: a payment tap
 * navigates to that payment's detail, and a download tap asks the view model for the bill file.
 * The fragment observes the view model's row lists, loading flag and download results once its
 * view exists. A downloaded file is opened in an external viewer, and a failed download shows an
 * error dialog. Dependencies are injected in onAttach, and a successful open arms a feedback
 * prompt checked on later resumes.
 */
package org.seldenia.customerapp.account.billing.soltetec

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.AppComponentProvider
import common.NavigationHelper
import app.listeners.EventDispatcher
import app.ui.decoration.InsetDividerDecoration
import app.util.DialogUtils
import app.util.ViewInflater
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import org.seldenia.customerapp.R
import app.binding.SolteTecBinding as FragmentSolteTecBinding
import soltetec.PastBillAdapter
import soltetec.PastBillRowItem

class SolteTecFragment : Fragment(R.layout.fragment_past_bills) {
    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    // The binding is cached as a tag on the fragment's view
    private val binding by ReadOnlyProperty<Fragment, FragmentSolteTecBinding> { _, property ->
        view?.getTag(property.name.hashCode()) as? FragmentSolteTecBinding
            ?: FragmentSolteTecBinding.bind(requireView()).also {
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    /**
     * Set to true only after a bill file was handed to a viewer; onResume reads it to decide
     * whether to offer the feedback dialog.
     */
    private var billOpened = false

    private val onPaymentClick: (String) -> Unit = { openPayment(it) }

    private val onBillDownloadClick: (String) -> Unit = { requestBillDownload(it) }

    /**
     * Row taps come back through the two lambdas above with the row's id; stable ids let the
     * RecyclerView keep row identity across list updates.
     */
    private val billsAdapter = PastBillAdapter(onPaymentClick, onBillDownloadClick).apply { setHasStableIds(true) }

    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    /**
     * The view model lives in the billing graph's back stack entry, not this fragment, so it
     * outlives this destination while the graph stays on the back stack; the lookup is lazy
     * because the nav controller is only reachable once the fragment is hosted.
     */
    private val viewModel by createViewModelLazy(
        SolteTecViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navGraphEntry, navGraphEntry.arguments ?: Bundle()) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelAssistedFactory.create(handle) as T
                }
            }
        }
    )

    override fun onResume() {
        super.onResume()

        // Runs on every resume after a successful open, such as returning from the external
        // viewer, and is further gated on payments being allowed.
        if(billOpened && viewModel.isPaymentsAllowed()) {
            DialogUtils.showAppFeedbackDialog(this, ::navigateToFeedback, analyticsHandler)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(javaClass.simpleName)
        viewModel.setUsageMode()

        with(binding) {
            solteTecToolbar.setNavigationOnClickListener {
                navigateBack()
            }
            solteTecRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(InsetDividerDecoration(context))
                adapter = billsAdapter
            }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Both row streams feed the same adapter, so whichever emits last decides what the
            // list shows.
            rows.observe(viewLifecycleOwner, ::showPayments)
            filteredRows.observe(viewLifecycleOwner, ::showBills)
            loading.observe(viewLifecycleOwner, EventObserver(::setLoading))
            billDetailEvent.observe(viewLifecycleOwner, EventObserver(::handleBillState))
        }
    }

    private fun showPayments(list: List<PastBillRowItem>) {
        billsAdapter.submitList(list)
    }

    private fun showBills(list: List<PastBillRowItem>) {
        billsAdapter.submitList(list)
    }

    private fun setLoading(loading: Boolean) {
        with (binding) {
            progressBar.root.isVisible = loading
            loadingOverlay.isVisible = loading

            if (loading) {
                loadingOverlay.requestFocus()
            }
        }
    }

    private fun handleBillState(result: BillDownloadResult) = when(result) {
        is BillDownloadResult.Success -> {
            // Call the FileProvider.getUriForFile()
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; that case shows the same error dialog as a failed
                // download and leaves billOpened unchanged.
                val uri =
                    FileProvider.getUriForFile(requireContext(), "org.seldenia.customerapp.fileprovider", result.billFile)
                ViewInflater.openFile(requireContext(), uri)
                billOpened = true
            } catch (e: IllegalArgumentException) {
                DialogUtils.showCsrPhoneDialog(requireContext(), R.string.view_bill_error, analyticsHandler)
            }
        }
        BillDownloadResult.Failure ->
            DialogUtils.showCsrPhoneDialog(requireContext(), R.string.view_bill_error, analyticsHandler)
    }

    private fun requestBillDownload(id: String) = viewModel.onBillDetail(id)

    private fun openPayment(id: String) {
        // findPayment yields the payment and whether it may be cancelled, and both become
        // navigation arguments.
        val (payment, cancellable) = viewModel.findPayment(id)
        NavigationHelper.navigate(this, SolteTecDirections.toViewPastPayment(payment, cancellable))
    }

    private fun navigateToFeedback() = NavigationHelper.navigate(this, SolteTecDirections.toFeedbackAction())

    private fun navigateBack() = NavigationHelper.navigateUp(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before later
        // callbacks read them; if no account component is returned, nothing is injected and the
        // first access to those fields throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
