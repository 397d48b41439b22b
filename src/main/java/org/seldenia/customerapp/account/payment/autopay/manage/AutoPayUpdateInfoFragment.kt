/*
 * Shows the bank account and any upcoming payment of an AutoPay enrollment, and lets the user
 * change the bank account or unenroll after a confirmation dialog. The view model lives in the
 * back stack entry of the AutoPay manage graph, so every destination in that graph shares one
 * instance. It is built through the injected factory with a SavedStateHandle, which means
 * injection in onAttach must happen before the view model is first read. Four LiveData streams
 * drive the screen: loading, pending payment, account info and a UI state. A successful
 * unenrollment passes the updated account to the billing screens, then a dialog pops back to the
 * manage graph.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import app.account.ui.setAccountForDestinations
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import billing.bankaccount.BankAccountItem
import app.billing2.PendingPayment
import extensions.AppComponentProvider
import extensions.popBackStack
import extensions.navigateUp
import app.util2.formatCurrency
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo
import app.binding.BankAccountBinding as FragmentAutopayUpdateInfoBinding
import app.util.ViewInflater
import app.util.showResourceDialog
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

/**
 * Screen that shows the bank account and upcoming payment of an AutoPay enrollment and lets the user unenroll.
 */
class AutoPayUpdateInfoFragment : Fragment(R.layout.fragment_autopay_update_info) {
    /**
     * Read only when the view model is first created, from inside
     * SavedStateViewModelFactory.create, so onAttach must set it before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Caches the binding in a tag on the fragment's root view, so a new view gets a fresh binding.
     */
    private val bindingDelegate = ViewBindingDelegate(this)

    private val binding: FragmentAutopayUpdateInfoBinding
        get() {
            // Every access goes through the delegate and calls requireView, so reading this
            // outside the view lifecycle throws.
            return bindingDelegate.getValue(this, ::binding)
        }

    /**
     * Looked up only when the view model is first needed; getBackStackEntry throws if the manage
     * graph is not on the back stack.
     */
    private val navBackStackEntry: Lazy<NavBackStackEntry> =
        lazy(BackStackEntryProvider(this, R.id.nav_graph_autopay_manage))

    /**
     * Both the store and the factory come from the graph's entry, so the view model survives this
     * fragment while the graph stays on the back stack.
     */
    private val viewModelLazy: Lazy<AutoPayUpdateInfoViewModel> =
        createViewModelLazy(
            viewModelClass = AutoPayUpdateInfoViewModel::class,
            storeProducer = ViewModelStoreProvider(navBackStackEntry),
            factoryProducer = ViewModelFactoryProvider(navBackStackEntry, this)
        )

    private val viewModel: AutoPayUpdateInfoViewModel by viewModelLazy

    override fun onAttach(context: Context) {
        // If no component is returned, the ?. skips injection and viewModelFactory stays unset.
        AppComponentProvider.accountComponent(context)?.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This first read of viewModel resolves the back stack entry and creates the view model if
        // needed; setUp runs again each time the view is recreated.
        viewModel.setUp()

        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        binding.cancelEnrollmentButton.setOnClickListener(::onCancelClick)

        binding.updateBankAccountTarget.setOnClickListener(::onBillingProgramsClick)

        observeViewModel()
    }

    /**
     * Observe the state of the screen's view model.
     */
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again when it is recreated.
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver { loading ->
            applyLoadingState(loading)
        })

        viewModel.pendingPaymentInfo.observe(viewLifecycleOwner, LiveDataObserver { pendingPayment ->
            showUpcomingPayment(pendingPayment)
        })

        viewModel.info.observe(viewLifecycleOwner, LiveDataObserver { info ->
            showAccountInfo(info)
        })

        viewModel.uiState.observe(viewLifecycleOwner, LiveDataObserver { uiState ->
            handleAction(uiState)
        })
    }

    /**
     * Apply a loading state to the UI.
     */
    private fun applyLoadingState(loading: Boolean) {
        // Both actions are disabled while a request is loading, so unenroll or bank update cannot
        // start a second time.
        binding.cancelEnrollmentButton.isEnabled = !loading
        binding.updateBankAccountTarget.isEnabled = !loading

        binding.progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showUpcomingPayment(pendingPayment: PendingPayment) {
        // The group is shown only once a pending payment arrives; without one it keeps the
        // layout's default visibility.
        binding.upcomingPaymentGroup.visibility = View.VISIBLE

        binding.paymentDate.text = viewModel.getFormattedDate(pendingPayment.date)
        binding.paymentAmount.text = pendingPayment.amount.formatCurrency()
    }

    private fun showAccountInfo(bankAccountItem: BankAccountItem) {
        // The string resource inserts the last four digits; a null name leaves bankAccountName
        // with its current text.
        binding.bankAccount.text = getString(R.string.obscured_account, bankAccountItem.lastFourDigits)
        bankAccountItem.name?.let { binding.bankAccountName.text = it }
    }

    private fun handleAction(uiState: AutoPayUpdateInfoState) {
        when (uiState) {
            is AutoPayUpdateInfoState.PendingPayment -> {
                // The pending-payment screen receives the Unenroll action with no second value.
                val unenrollAction = AutoPayPendingPaymentInfo(
                    AutoPayPendingPaymentInfo.Action.Unenroll,
                    null
                )
                findNavController().navigate(
                    directions = AutoPayUpdateInfoNavDirections.unenrollToPendingPayment(unenrollAction)
                )
            }
            is AutoPayUpdateInfoState.Success -> {
                // The updated account is set for the billing programs and billing destinations
                // before the success dialog is shown.
                setAccountForDestinations(uiState.updatedAccount,
                        R.id.fragment_billing_programs, R.id.fragment_billing)
                showUnenrollSuccess()
            }
            // Failure only hides the keyboard; no message is shown here.
            AutoPayUpdateInfoState.Failure -> ViewInflater.hideKeyboard(this)
        }
    }

    private fun onBackClick(view: View) {
        navigateUp()
    }

    private fun onCancelClick(view: View) {
        showCancelConfirmation()
    }

    private fun onBillingProgramsClick(view: View) {
        findNavController().navigate(AutoPayUpdateInfoNavDirections.goToUpdateBank())
    }

    private fun showCancelConfirmation() {
        // Unenroll runs only from the positive button; the negative button just closes the dialog.
        requireContext().showResourceDialog(
            message = R.string.autopay_cancel_confirm,
            positiveText = R.string.unenroll,
            negativeText = R.string.cancel,
            positiveAction = { confirmUnenroll() },
        )
    }

    private fun confirmUnenroll() {
        viewModel.unenrollAutoPay()
    }

    private fun showUnenrollSuccess() {
        // Done is the only action, and it leaves the flow by popping to the manage graph.
        requireContext().showResourceDialog(
            message = R.string.autopay_unenroll_success,
            positiveText = R.string.done,
            positiveAction = { navigateBackToManage() },
        )
    }

    /**
     * Navigate back to the AutoPay manage graph.
     */
    private fun navigateBackToManage() {
        popBackStack(R.id.nav_graph_autopay_manage)
    }

    /**
     * Provide a binding for the Fragment via a ViewBindingDelegate.
     */
    private class ViewBindingDelegate(private val owner: Fragment) :
        ReadOnlyProperty<Fragment, FragmentAutopayUpdateInfoBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentAutopayUpdateInfoBinding {
            fun findOrCreateBinding(): FragmentAutopayUpdateInfoBinding {
                // The tag key is the hash of the property name ("binding"). A missing tag, or one
                // that is not this binding type, leads to a new bind that is stored back on the
                // view.
                return owner.view
                    ?.getTag(property.name.hashCode())
                    ?.let { it as? FragmentAutopayUpdateInfoBinding }
                    ?: FragmentAutopayUpdateInfoBinding
                        .bind(owner.requireView())
                        .also { owner.requireView().setTag(property.name.hashCode(), it) }
            }
            return findOrCreateBinding()
        }
    }

    private class BackStackEntryProvider(
        private val fragment: Fragment,
        private val navGraphId: Int
    ) : () -> NavBackStackEntry {
        override fun invoke(): NavBackStackEntry {
            // Called only by the lazy above, so the lookup runs at most once per fragment
            // instance.
            return fragment.findNavController().getBackStackEntry(navGraphId)
        }
    }

    private class ViewModelStoreProvider(
        private val entry: Lazy<NavBackStackEntry>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Reading entry.value here triggers the back stack lookup if it has not run yet.
            return entry.value.viewModelStore
        }
    }

    private class ViewModelFactoryProvider(
        private val entry: Lazy<NavBackStackEntry>,
        private val fragment: AutoPayUpdateInfoFragment
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The graph's entry is the saved-state owner, and its arguments are the default args,
            // or an empty Bundle when it has none.
            return SavedStateViewModelFactory(entry.value, entry.value.arguments ?: Bundle(), fragment)
        }

        private class SavedStateViewModelFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            private val fragment: AutoPayUpdateInfoFragment
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Both key and modelClass are ignored, and the result is always an
                // AutoPayUpdateInfoViewModel. The cast to T holds only because this factory serves
                // only that class.
                @Suppress("UNCHECKED_CAST")
                return fragment.viewModelFactory.create(handle) as AutoPayUpdateInfoViewModel as T
            }
        }
    }
}
