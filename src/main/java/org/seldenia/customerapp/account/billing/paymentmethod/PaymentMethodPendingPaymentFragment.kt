/*
 * Shows a screen where the user chooses how a pending payment is handled while a bank account
 * payment method is updated or removed, then passes that choice to a view model and reacts to its
 * results. Navigation arguments carry the pending-payment info, and its action picks the path:
 * removal asks for confirmation first, while an update is sent at once. The view model lives in
 * the payment method graph's back stack entry, so it outlives this fragment's view. onAttach must
 * inject the factory before the view model is first read, and onViewCreated wires the views before
 * observing loading, amount, account and result LiveData.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import app.account.ui.clearCurrentBankAccount
import app.account.ui.setAccountForDestinations
import extensions.AppComponentProvider
import extensions.navigate
import app.listeners.EventDispatcher
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import payment.args.PaymentMethodPendingPaymentFragmentArgs as PendingPaymentArgs
import app.util.DialogUtils.onPermissionResult
import app.util.showAchValidationDialog
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util2.formatCurrency
import billing.bankaccount.BankAccountItem
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.PendingPaymentOption
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentViewModel
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountStatus
import app.binding.PaymentSelectBinding as FragmentUpdateBankPendingPaymentBinding

class PaymentMethodPendingPaymentFragment :
    Fragment(R.layout.fragment_update_bank_pending_payment) {

    // The binding is cached on the root view, keyed by the property name.
    private val binding: FragmentUpdateBankPendingPaymentBinding by ReadOnlyProperty<Fragment, FragmentUpdateBankPendingPaymentBinding> { _, property ->
        view?.getTag(property.name.hashCode()) as? FragmentUpdateBankPendingPaymentBinding
            ?: FragmentUpdateBankPendingPaymentBinding.bind(requireView()).also {
                // The tag key is the hash of "binding". When no view exists, requireView throws,
                // so only read this property while the view is alive; a recreated view has no tag
                // and is bound again.
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    private val navArgs: PendingPaymentArgs by navArgs()

    // The view model is scoped to the payment method navigation graph.
    private val viewModel: UpdateBankAccountPendingPaymentViewModel by run {
        // The lookup is lazy because the graph entry can only be found once navigation is running;
        // getBackStackEntry throws if nav_graph_payment_method is not on the back stack.
        val navGraph = lazy { findNavController().getBackStackEntry(R.id.nav_graph_payment_method) }
        createViewModelLazy(
            UpdateBankAccountPendingPaymentViewModel::class,
            storeProducer = { navGraph.value.viewModelStore },
            factoryProducer = {
                val entry = navGraph.value
                object : AbstractSavedStateViewModelFactory(entry, entry.arguments ?: Bundle()) {
                    /**
                     * The SavedStateHandle is built from the graph entry's arguments, or an empty
                     * Bundle if there are none; the cast assumes the injected factory returns this
                     * view model type.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String, modelClass: Class<T>, handle: SavedStateHandle
                    ): T = viewModelFactory.create(handle) as T
                }
            },
        )
    }

    /**
     * Set in onAttach and read only when the view model is first created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the grant results are forwarded; the request code and permission names are ignored.
        onPermissionResult(grantResults = grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PaymentMethodPendingPaymentFragment::class.simpleName)
        viewModel.setUp()
        binding.apply {
            toolbar.title = getString(R.string.payment_method)
            val info = navArgs.pendingPaymentInfo
            // Delete gets the removal wording, and any other action gets the general prompt.
            if (info.action == UpdateBankAccountPendingPaymentInfo.Action.Delete) {
                pendingPaymentSelectLabel.text =
                    getString(R.string.select_how_to_pay_when_removing_payment_method)
            } else {
                pendingPaymentSelectLabel.text = getString(R.string.select_how_to_pay)
            }
            // The current account is checked before the change listener is attached, so the
            // listener does not fire for this default and save starts with a valid selection.
            currentAccountButton.isChecked = true
            newAccountButton.isVisible = false
            toolbar.setNavigationOnClickListener { onBackClicked() }
            paymentSelectGroup.setOnCheckedChangeListener { _, checkedId ->
                onPaymentSelectionChanged(checkedId)
            }
            saveButton.setOnClickListener { onSaveClicked(info) }
        }
        observeViewModel()
    }

    private fun onBackClicked() {
        navigate(R.id.fragment_payment_method)
    }

    private fun onPaymentSelectionChanged(checkedId: Int) {
        // The group reports View.NO_ID (-1) when nothing is checked, which disables save.
        binding.saveButton.isEnabled = checkedId != View.NO_ID
    }

    private fun onSaveClicked(info: UpdateBankAccountPendingPaymentInfo) {
        val checkedId = binding.paymentSelectGroup.checkedRadioButtonId
        // Only the current-account and cancel buttons map to an option; any other id, including
        // NO_ID, throws.
        val pendingPayment = when (checkedId) {
            binding.currentAccountButton.id -> PendingPaymentOption.CurrentBankAccount
            binding.cancelPaymentButton.id -> PendingPaymentOption.Cancel
            else -> throw IllegalStateException("Somehow we didn't select a button from a finite list")
        }
        // A removal waits for the dialog's confirmation, while an update goes straight to the view
        // model with the new bank info.
        when (info.action) {
            UpdateBankAccountPendingPaymentInfo.Action.Delete -> showRemoveDialog(pendingPayment)
            UpdateBankAccountPendingPaymentInfo.Action.Update -> {
                viewModel.updateBankAccount(pendingPayment, info.newBankInfo)
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // While loading is true, the group and save are disabled and the spinner is shown; when it
        // turns false, save is re-enabled whatever the selection.
        loadingState.observe(viewLifecycleOwner, LiveDataObserver {
            binding.apply {
                paymentSelectGroup.isEnabled = !it
                saveButton.isEnabled = !it
                progressBar.root.isVisible = it
            }
        })
        paymentEnabledState.observe(viewLifecycleOwner, LiveDataObserver {
            // The amount is formatted as currency and placed into the have_pending_payment text.
            binding.pendingPaymentTitle.text = getString(R.string.have_pending_payment, it.formatCurrency())
        })
        accountState.observe(viewLifecycleOwner, LiveDataObserver { state ->
            binding.currentAccountButton.apply {
                // The current-account button is shown and labelled once an account arrives.
                isVisible = true
                text = getAccountDetailText(R.string.current_account, state)
            }
        })
        messageState.observe(viewLifecycleOwner, LiveDataObserver {
            handleBankUpdateStatus(it)
        })
    }

    private fun handleBankUpdateStatus(status: UpdateBankAccountStatus) {
        when (status) {
            is UpdateBankAccountStatus.Updated -> {
                // The account is pushed to the billing destination before the dialog, so billing
                // has it even if the user never taps Done.
                setAccountForDestinations(status.account, R.id.fragment_billing)
                requireContext().showResourceDialog(
                    message = R.string.bank_successfully_updated,
                    positiveText = R.string.done,
                    positiveAction = { navigateBackToPaymentMethod() }
                )
            }
            is UpdateBankAccountStatus.ValidationError -> {
                showAchValidationDialog(status.message)
            }
            is UpdateBankAccountStatus.Removed -> {
                // A removal also clears the current bank account held for billing, then confirms
                // before going back.
                setAccountForDestinations(status.account, R.id.fragment_billing)
                clearCurrentBankAccount(R.id.fragment_billing)
                requireContext().showResourceDialog(
                    message = R.string.bank_successfully_removed,
                    positiveText = R.string.done,
                    positiveAction = { navigateBackAfterRemove() }
                )
            }
            is UpdateBankAccountStatus.RemoveError -> {
                // Both error branches show a support phone dialog with their own message and pass
                // the analytics dispatcher along.
                requireContext().showCsrPhoneDialog(
                    messageRes = R.string.remove_bank_error,
                    eventDispatcher = analyticsHandler
                )
            }
            is UpdateBankAccountStatus.SaveError -> {
                requireContext().showCsrPhoneDialog(
                    messageRes = R.string.save_payment_method_error,
                    eventDispatcher = analyticsHandler
                )
            }
        }
    }

    private fun navigateBackToPaymentMethod() {
        navigate(R.id.fragment_payment_method)
    }

    /**
     * This currently goes to the same destination as navigateBackToPaymentMethod.
     */
    private fun navigateBackAfterRemove() {
        navigate(R.id.fragment_payment_method)
    }

    /**
     * The deletion runs only from the positive action of this dialog.
     */
    private fun showRemoveDialog(selectedOption: PendingPaymentOption) {
        requireContext().showResourceDialog(
            message = R.string.remove_payment_method_dialog,
            positiveText = R.string.remove,
            negativeText = R.string.cancel,
            positiveAction = { deletePaymentOption(selectedOption) }
        )
    }

    private fun deletePaymentOption(option: PendingPaymentOption) {
        viewModel.deleteBankAccount(option)
    }

    /**
     * The text is built from the account label string, the last four digits and the account type,
     * filled into R.string.account_detail.
     */
    private fun getAccountDetailText(accountType: Int, bankAccount: BankAccountItem) =
        getString(R.string.account_detail, getString(accountType), bankAccount.lastFourDigits, bankAccount.type)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if no account component is returned, both lateinit
        // fields stay unset and their first use throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
