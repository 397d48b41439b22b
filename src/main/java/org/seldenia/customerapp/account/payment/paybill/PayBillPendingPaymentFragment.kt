/*
 * A modal step in the pay-bill flow that asks how a pending payment should be handled when a bank
 * account is updated or removed. The action and any new bank details come from the navigation
 * arguments. The pending amount and the current account arrive through view model LiveData. On
 * save, the checked radio button becomes a PendingPaymentOption: a removal first asks for
 * confirmation, while an update goes to the view model straight away. The view model answers with
 * an UpdateBankAccountStatus, which opens a dialog and may lead to payment method selection.
 * Injection in onAttach has to happen before the view model is first read, because its factory
 * uses the injected viewModelFactory.
 */
package org.seldenia.customerapp.account.payment.paybill

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.PayBillPendingPaymentFragmentArgs
import app.util.DialogUtils.onPermissionResult
import app.util.showAchValidationDialog
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import app.util2.formatCurrency
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import app.account.ui.clearCurrentBankAccount
import app.account.ui.setAccountForDestinations
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import javax.inject.Inject
import app.listeners.EventDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.binding.PendingPaymentBinding
import billing.bankaccount.BankAccountItem
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.PendingPaymentOption
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentViewModel
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountStatus

class PayBillPendingPaymentFragment : Fragment(R.layout.fragment_update_bank_pending_payment_modal) {
    // The binding is cached as a tag on the fragment's view, so it is recreated together with the view
    private val binding by object : ReadOnlyProperty<Fragment, PendingPaymentBinding> {
        /**
         * The tag key is the hash of the property name. On a miss, the current view is bound and
         * stored. requireView throws if this runs while the fragment has no view.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PendingPaymentBinding {
            val cached = view?.getTag(property.name.hashCode()) as? PendingPaymentBinding
            if (cached == null) {
                val created = PendingPaymentBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    /**
     * Set in onAttach and read only inside the view model factory lambda below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Used for screen reporting and passed on to the CSR phone error dialogs.
     */
    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Supplies pendingPaymentInfo, whose action picks delete or update and whose newBankInfo is
     * sent on update.
     */
    private val args: PayBillPendingPaymentFragmentArgs by navArgs()

    /**
     * Lazy, so the back stack lookup only runs on first use, once the NavController exists. The
     * pay bill graph must be on the back stack, or getBackStackEntry throws.
     */
    private val navGraphEntry = lazy { findNavController().getBackStackEntry(R.id.nav_graph_pay_bill) }

    // Scoped to the pay bill navigation graph, created with its saved state
    private val viewModel: UpdateBankAccountPendingPaymentViewModel by createViewModelLazy(
        UpdateBankAccountPendingPaymentViewModel::class,
        { navGraphEntry.value.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                navGraphEntry.value,
                navGraphEntry.value.arguments ?: Bundle()
            ) {
                /**
                 * The graph entry's arguments become the defaults of the SavedStateHandle, which
                 * is handed to the injected factory.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The unchecked cast assumes the factory builds the requested
                    // UpdateBankAccountPendingPaymentViewModel.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    private fun onBackClicked(view: View) {
        navigateUp()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Whatever menu item is tapped, this goes to the pay bill graph and reports the click as
        // handled.
        navigate(R.id.nav_graph_pay_bill)
        return true
    }

    private fun onPaymentMethodChecked(radioGroup: RadioGroup, @IdRes checkedId: Int) {
        with(binding) {
            // RadioGroup reports NO_ID when the check is cleared, so save is enabled only while
            // some option is checked.
            saveButton.isEnabled = checkedId != View.NO_ID
        }
    }

    private fun onConfirmClicked(info: UpdateBankAccountPendingPaymentInfo, view: View) {
        // Only the current-account and cancel buttons map to an option. Any other id, NO_ID
        // included, throws IllegalStateException through error().
        val selectedOption = when (binding.paymentSelectGroup.checkedRadioButtonId) {
            binding.currentAccountButton.id -> PendingPaymentOption.CurrentBankAccount
            binding.cancelPaymentButton.id -> PendingPaymentOption.Cancel
            else -> error("Somehow we didn't select a button from a finite list")
        }
        // Delete waits for the confirmation dialog. Update calls the view model at once with the
        // new bank info.
        when (info.action) {
            UpdateBankAccountPendingPaymentInfo.Action.Delete -> {
                confirmRemove(selectedOption)
            }
            UpdateBankAccountPendingPaymentInfo.Action.Update -> {
                viewModel.updateBankAccount(selectedOption, info.newBankInfo)
            }
        }
    }

    private fun removePaymentMethod(selectedOption: PendingPaymentOption) {
        // Reached only from the positive action of the confirmation dialog in confirmRemove.
        viewModel.deleteBankAccount(selectedOption)
    }

    /**
     * When loading ends, save is re-enabled whatever the radio group's checked state.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        with(binding) {
            paymentSelectGroup.isEnabled = !isLoading
            saveButton.isEnabled = !isLoading

            progressBar.root.isVisible = isLoading
        }
    }

    private fun showPendingPayment(pendingPayment: Double) {
        // The amount goes through formatCurrency and is placed into the have_pending_payment
        // template.
        binding.pendingPaymentTitle.text = getString(R.string.have_pending_payment, pendingPayment.formatCurrency())
    }

    private fun showCurrentAccount(currentBankAccount: BankAccountItem) {
        binding.currentAccountButton.run {
            // The button becomes visible only once accountState has delivered an account.
            isVisible = true
            text = accountLabel(R.string.current_account, currentBankAccount)
        }
    }

    /**
     * Fills account_detail with the resolved type label, the last four digits and the account
     * type, in that order.
     */
    private fun accountLabel(@StringRes typeId: Int, accountItem: BankAccountItem): String {
        return getString(
            R.string.account_detail,
            getString(typeId),
            accountItem.lastFourDigits,
            accountItem.type
        )
    }

    private fun handleUpdateStatus(updateStatus: UpdateBankAccountStatus) {
        when (updateStatus) {
            is UpdateBankAccountStatus.Updated -> {
                // Hands the updated account to the billing destination before the success dialog
                // appears.
                setAccountForDestinations(updateStatus.account, R.id.fragment_billing)
                requireContext().showResourceDialog(
                    R.string.bank_successfully_updated,
                    R.string.done,
                    positiveAction = {
                        navigateToPaymentMethods()
                    }
                )
            }
            is UpdateBankAccountStatus.Removed -> {
                // Hands over the account and then clears the billing destination's current bank
                // account, in that order.
                setAccountForDestinations(updateStatus.account, R.id.fragment_billing)
                clearCurrentBankAccount(R.id.fragment_billing)
                requireContext().showResourceDialog(
                    R.string.bank_successfully_removed,
                    R.string.done,
                    positiveAction = {
                        navigateToPaymentMethodsAfterRemove()
                    }
                )
            }
            is UpdateBankAccountStatus.SaveError -> {
                // Save failures and remove failures use the same CSR phone dialog and differ only
                // in their message.
                requireContext().showCsrPhoneDialog(R.string.save_payment_method_error, analyticsHandler)
            }
            is UpdateBankAccountStatus.RemoveError -> {
                requireContext().showCsrPhoneDialog(R.string.remove_bank_error, analyticsHandler)
            }
            is UpdateBankAccountStatus.ValidationError -> {
                // The validation message from the status is shown as is.
                showAchValidationDialog(updateStatus.message)
            }
        }
    }

    private fun navigateToPaymentMethods() {
        // After an update and after a removal, the flow goes to the same payment method selection
        // screen.
        navigate(R.id.fragment_pay_bill_select_payment_method)
    }

    private fun navigateToPaymentMethodsAfterRemove() {
        navigate(R.id.fragment_pay_bill_select_payment_method)
    }

    private fun confirmRemove(selectedOption: PendingPaymentOption) {
        // Only the remove button triggers deletion; cancel just dismisses the dialog.
        requireContext().showResourceDialog(
            R.string.remove_payment_method_dialog,
            R.string.remove,
            R.string.cancel,
            positiveAction = {
                removePaymentMethod(selectedOption)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PayBillPendingPaymentFragment::class.simpleName)

        // Runs before observers are registered and before any button can call the view model.
        viewModel.setUp()

        val info = args.pendingPaymentInfo
        // Only Delete gets the removal wording; every other action uses the general label.
        if (info.action == UpdateBankAccountPendingPaymentInfo.Action.Delete) {
            binding.pendingPaymentSelectLabel.text = getString(R.string.select_how_to_pay_when_removing_payment_method)
        } else {
            binding.pendingPaymentSelectLabel.text = getString(R.string.select_how_to_pay)
        }
        // The check is set before the listener below is attached, so this default selection does
        // not go through onPaymentMethodChecked.
        binding.currentAccountButton.isChecked = true
        binding.newAccountButton.isVisible = false

        with(binding.toolbar) {
            setNavigationOnClickListener { onBackClicked(it) }
            setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
        binding.paymentSelectGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onPaymentMethodChecked(radioGroup, checkedId)
        }
        // The args info is captured once here, and each save click reuses it.
        binding.saveButton.setOnClickListener { onConfirmClicked(info, it) }

        // Observers bound to viewLifecycleOwner stop delivering once the view is destroyed, so the
        // binding is not touched without a view.
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            loadingState.observe(viewLifecycleOwner, LiveDataObserver { updateLoadingState(it) })
            paymentEnabledState.observe(viewLifecycleOwner, LiveDataObserver { showPendingPayment(it) })
            accountState.observe(viewLifecycleOwner, LiveDataObserver { showCurrentAccount(it) })
            messageState.observe(viewLifecycleOwner, LiveDataObserver { handleUpdateStatus(it) })
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. If no component is returned, the lateinit fields
        // stay unset and any later access to them throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the grant results are forwarded; requestCode and permissions are ignored.
        onPermissionResult(grantResults)
    }
}
