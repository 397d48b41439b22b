/*
 * Shows a bank account form in the billing flow and lets the user save or remove that account.
 * Form input goes to a view model that is shared through the billing graph's back stack entry.
 * That view model exposes loading, validity, bank details, payment presence and save or removal
 * outcomes as LiveData, and this screen renders them. Each outcome leads to a dialog, the pending
 * payment screen or an error message. Injection in onAttach must finish before onViewCreated first
 * reads the view model.
 */
package org.seldenia.customerapp.account.payment.paybill.entry

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.session.AccountSession
import app.account.ui.bindBankInfo
import app.account.ui.clearCurrentBankAccount
import app.account.ui.getFormValues
import app.account.ui.setCurrentBankAccount
import app.account.ui.setFieldsEnabled
import app.account.ui.setupForm
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import app.payment.BankAccountEntryFragmentArgs
import app.ui.makeWholeTextClickable
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.util.DialogUtils.onPermissionResult
import app.util.showAchValidationDialog
import app.util.showResourceDialog
import app.util.showResourceMessage
import app.util.showResourceMessageWithAction
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodEvent
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo.Action
import app.binding.PaymentMethodBinding2 as FragmentPayBillEntryBinding

class BankAccountEntryFragment : Fragment(R.layout.fragment_pay_bill_entry) {
    private val binding by viewBinding(FragmentPayBillEntryBinding::bind)
    private val navArgs by navArgs<BankAccountEntryFragmentArgs>()
    /**
     * getBackStackEntry throws if the billing graph is not on the back stack. The lazy delays this
     * lookup until the view model is first needed.
     */
    private val backStackEntryLazy = lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }

    // Scoped to the billing navigation graph's back stack entry
    private val viewModel: BankAccountEntryViewModel by createViewModelLazy(
        BankAccountEntryViewModel::class,
        storeProducer = { backStackEntryLazy.value.viewModelStore },
        factoryProducer = { object : AbstractSavedStateViewModelFactory(backStackEntryLazy.value,
            backStackEntryLazy.value.arguments ?: Bundle()) {
            /**
             * The factory ignores key and modelClass and always builds through viewModelFactory.
             * It passes the SavedStateHandle of the graph entry, which defaults to that entry's
             * arguments. The unchecked cast relies on viewModelFactory returning a
             * BankAccountEntryViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>,
                                                handle: SavedStateHandle): T = viewModelFactory.create(handle) as T
        }}
    )

    /**
     * The view model factory above reads this field, so it must be injected before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: AccountSession

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        onPermissionResult(grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // In edit mode the view model is set up before the observers attach. Because onViewCreated
        // calls this, it runs again whenever the view is recreated, even though the graph-scoped
        // view model may still hold earlier state.
        if (navArgs.edit) {
            viewModel.setUp()
        }
        binding.apply {
            toolbar.setNavigationOnClickListener {onNavigationClicked() }
            toolbar.setOnMenuItemClickListener { onMenuItemClicked(it) }
            selectPayTermsConditions.makeWholeTextClickable { onTermsClicked() }
            fields.setupForm(viewModel::checkBankAccount)
            savePaymentMethodButton.setOnClickListener { onSubmitClicked(it) }
        }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If accountComponent returns null, nothing is
        // injected, and the first read of the lateinit field in the factory throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun onNavigationClicked() {
        navigateUp()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        navigate(R.id.nav_graph_pay_bill)
        return true
    }

    private fun onTermsClicked() {
        navigate(PayBillFragmentDirections.toGoToSelectpayTerms())
    }

    private fun onSubmitClicked(view: View) {
        // getFormValues is destructured in the order account number, routing number, name on
        // account, which matches the parameter order of saveBankAccount.
        val (accountNumber, routingNumber, nameOnAccount) = binding.fields.getFormValues()
        viewModel.saveBankAccount(accountNumber, routingNumber, nameOnAccount)
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // while the graph-scoped view model lives on.
            loading.observe(viewLifecycleOwner, LiveDataObserver { applyLoadingState(it) })
            // Both loading and validity set whether the save button is enabled, so whichever emits
            // last decides it.
            validity.observe(viewLifecycleOwner, LiveDataObserver { setButtonEnabled(it) })
            bankInfo.observe(viewLifecycleOwner, LiveDataObserver { fillBankInfo(it) })
            navigation.observe(
                viewLifecycleOwner,
                LiveDataObserver { handleSaveState(it)
                }
            )
            hasPayment.observe(viewLifecycleOwner, LiveDataObserver {
                showRemoveAction(it)
            })
        }
    }

    private fun showRemoveAction(hasPayment: Boolean) {
        // Each emission rebinds the listener so that the latest hasPayment value is used. The
        // button is shown and enabled on every emission, whether the value is true or false.
        binding.removePaymentMethodButton.apply {
            isEnabled = true
            visibility = View.VISIBLE
            setOnClickListener {
                onRemoveClicked(hasPayment)
            }
        }
    }
    private fun onRemoveClicked(hasPayment: Boolean) {
        // When hasPayment is true, removal starts at once. When it is false, the user must first
        // confirm in a dialog whose positive action calls onRemoveConfirmed.
        if (hasPayment) {
            viewModel.removeBankAccount()
        } else {
            requireContext().showResourceDialog(
                R.string.remove_payment_method_dialog,
                R.string.remove,
                R.string.cancel,
                ::onRemoveConfirmed
            )
        }
    }

    private fun onRemoveConfirmed() {
        viewModel.removeBankAccount()
    }

    private fun applyLoadingState(loading: Boolean) {
        binding.apply {
            // While loading, the fields and both buttons are disabled and the progress overlay is
            // shown. A false value restores all of them.
            fields.setFieldsEnabled(!loading)
            savePaymentMethodButton.isEnabled = !loading
            removePaymentMethodButton.isEnabled = !loading
            progressBar.root.isVisible = loading
        }
    }

    private fun fillBankInfo(account: BankInfo) {
        binding.fields.bindBankInfo(account)
    }

    /**
     * Because this when is the function's expression body, it must cover every PaymentMethodEvent
     * case, so a new event type needs a branch here.
     */
    private fun handleSaveState(saveState: PaymentMethodEvent) = when (saveState) {
        is PaymentMethodEvent.SaveSuccess -> {
            // The saved account is recorded before the dialog appears. Pressing done navigates up.
            setCurrentBankAccount(saveState.updatedBankAccount)
            requireContext().showResourceDialog(
                message = R.string.bank_successfully_updated,
                positiveText = R.string.done,
                positiveAction = ::onSuccessDismissed,
            )
        }
        is PaymentMethodEvent.HasPendingPayment -> {
            val bankInfo = saveState.remainingBalance.newBankInfo
            // For example, removePaymentMethod true with new bank info B navigates with
            // UpdateBankAccountPendingPaymentInfo(Delete, B). False gives Update with the same B.
            val action = if (saveState.removePaymentMethod) Action.Delete else Action.Update
            navigate(PayBillFragmentDirections.toGoToPendingPayment(
                UpdateBankAccountPendingPaymentInfo(action, bankInfo)
            ))
        }
        is PaymentMethodEvent.Failure -> {
            showAchValidationDialog(saveState.message)
        }
        PaymentMethodEvent.CardRemoved -> {
            // The current bank account is cleared for the billing fragment destination before the
            // message is shown. Dismissing the message navigates up.
            clearCurrentBankAccount(R.id.fragment_billing)
            requireContext().showResourceMessageWithAction(
                messageId = R.string.bank_successfully_removed,
                onDismiss = ::onRemovedDismissed,
            )
        }
        PaymentMethodEvent.BankAccountRemoved -> {
            requireContext().showResourceMessage(messageId = R.string.save_payment_method_error)
        }
    }

    private fun onSuccessDismissed() {
        navigateUp()
    }

    private fun onRemovedDismissed() {
        navigateUp()
    }
    private fun setButtonEnabled(enabled:Boolean) {
        binding.savePaymentMethodButton.isEnabled = enabled
    }
}
