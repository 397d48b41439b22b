/*
 * Lets the user decide what happens to a pending autopay payment when the autopay bank account is
 * changed or autopay is cancelled, then passes that choice to a view model and reacts to its
 * result. The fragment reads the pending-payment info from its navigation arguments and hands it
 * to the view model through setUp. It then hides the radio option that does not fit the action. On
 * save, an Update action goes straight to the view model, while an Unenroll action first shows a
 * confirmation dialog. Observed view model data drives the loading state, the texts and the
 * outcome dialogs.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import autopay.pending.AutoPayPendingPaymentFragmentArgs
import app.account.ui.setAccountForDestinations
import app.listeners.EventDispatcher
import extensions.AppComponentProvider
import extensions.popBackStack
import extensions.navigate
import app.util.DialogUtils.onPermissionResult
import app.util.DialogUtils.showAchValidationDialog
import app.util.DialogUtils.showCsrPhoneDialog
import app.util.DialogUtils.showResourceMessageWithAction
import app.util.showResourceDialog
import app.util2.formatCurrency
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import billing.bankaccount.BankAccountItem
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.PendingPaymentOption
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayOutcome
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentViewModel
import app.binding.PaymentSelectBinding as FragmentUpdateBankPendingPaymentBinding
import org.seldenia.customerapp.core.viewmodel.observe
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * This [Fragment] handles a pending payment while the autopay bank account is updated or autopay is unenrolled.
 * It asks the user whether to pay with the current account, the new account, or to cancel the payment.
 */
class AutoPayPendingPaymentFragment : Fragment(R.layout.fragment_update_bank_pending_payment) {

    /**
     * Set by the inject call in onAttach; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var analyticsHandler: EventDispatcher

    // The binding is cached on the root view's tag, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentUpdateBankPendingPaymentBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentUpdateBankPendingPaymentBinding {
            // The tag key is the hash of the property name "binding", so later reads return the
            // same binding for the current view, while a recreated view has no tag and gets a
            // fresh binding.
            val cached = view?.getTag(property.name.hashCode()) as? FragmentUpdateBankPendingPaymentBinding
            if (cached != null) {
                return cached
            }
            // requireView throws outside the view's lifetime, so the binding can only be used
            // while a view exists.
            val created = FragmentUpdateBankPendingPaymentBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), created)
            return created
        }
    }

    private val navArgs by navArgs<AutoPayPendingPaymentFragmentArgs>()
    /**
     * The view model is stored on the nav_graph_autopay_manage back stack entry, so it is shared
     * within that graph and outlives this fragment's view; getBackStackEntry throws if the graph
     * is not on the back stack.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_autopay_manage) }
    private val viewModel: AutoPayPendingPaymentViewModel by createViewModelLazy(
        AutoPayPendingPaymentViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
                /**
                 * The SavedStateHandle is built from the graph entry's arguments, or an empty
                 * Bundle when there are none; viewModelFactory must already be injected when the
                 * view model is first read in onViewCreated.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * Only the grant results are forwarded, and the request code and permission names are dropped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        onPermissionResult(grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(AutoPayPendingPaymentFragment::class.simpleName)
        binding.toolbar.setTitle(R.string.update_bank_account)
        // The navigation icon navigates to the update-info destination instead of popping the back
        // stack.
        binding.toolbar.setNavigationOnClickListener {
            navigate(R.id.fragment_autopay_update_info)
        }
        val autoPayInfo = navArgs.pendingPaymentInfo
        // Runs on every onViewCreated, so a recreated view calls setUp again on the same
        // graph-scoped view model.
        viewModel.setUp(autoPayInfo)
        // Update hides cancel and Unenroll hides new account, so only one of those two options
        // stays visible.
        when(autoPayInfo.action) {
            AutoPayPendingPaymentInfo.Action.Update -> binding.cancelPaymentButton.isGone = true
            AutoPayPendingPaymentInfo.Action.Unenroll -> binding.newAccountButton.isGone = true
        }
        // Checked before the listener is attached, so this initial selection does not pass through
        // it.
        binding.currentAccountButton.isChecked = true
        binding.paymentSelectGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.saveButton.isEnabled = checkedId != RadioGroup.NO_ID
        }
        binding.saveButton.setOnClickListener {
            // Maps the checked radio id to an option; when nothing is checked (NO_ID), the else
            // branch throws IllegalStateException.
            val selectedOption = when (binding.paymentSelectGroup.checkedRadioButtonId) {
                binding.currentAccountButton.id -> PendingPaymentOption.CurrentBankAccount
                binding.newAccountButton.id -> PendingPaymentOption.NewBankAccount
                binding.cancelPaymentButton.id -> PendingPaymentOption.Cancel
                else -> error("Somehow we didn't select a button from a finite list")
            }
            // The new bank info from the arguments is used only for Update; Unenroll goes through
            // the confirmation step.
            when (autoPayInfo.action) {
                AutoPayPendingPaymentInfo.Action.Unenroll -> confirmCancel(selectedOption)
                AutoPayPendingPaymentInfo.Action.Update ->
                    viewModel.updateBankAccountForAutoPay(selectedOption, autoPayInfo.newBankInfo)
            }
        }
        observeViewModel()
    }

    private fun confirmCancel(selectedOption: PendingPaymentOption) {
        // Unenrolling happens only inside the callback given to this dialog, not directly from the
        // save click.
        requireContext().showResourceDialog(
            R.string.autopay_cancel_confirm,
            R.string.unenroll,
            R.string.cancel,
            { viewModel.unenrollFromAutoPay(selectedOption) }
        )
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach; if accountComponent returns null, the lateinit
        // fields stay unset and later reads throw.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun observeViewModel() {
        // When loading ends, the save button is enabled again no matter which option is checked.
        observe(viewLifecycleOwner, viewModel.loading) { isLoading ->
            binding.paymentSelectGroup.isEnabled = !isLoading
            binding.saveButton.isEnabled = !isLoading
            binding.progressBar.root.isVisible = isLoading
        }
        // The pending amount is formatted with formatCurrency and placed into the
        // have_pending_payment text.
        observe(viewLifecycleOwner, viewModel.autoPay) { pendingAmount ->
            binding.pendingPaymentTitle.text = getString(R.string.have_pending_payment, pendingAmount.formatCurrency())
        }
        observe(viewLifecycleOwner, viewModel.account) { bankAccount ->
            binding.currentAccountButton.isVisible = true
            binding.currentAccountButton.text = getBankDisplay(R.string.current_account, bankAccount)
        }
        observe(viewLifecycleOwner, viewModel.bankInfo) { newBankAccount ->
            binding.newAccountButton.isVisible = true
            binding.newAccountButton.text = getBankDisplay(R.string.new_account, newBankAccount)
        }
        observe(viewLifecycleOwner, viewModel.outcome) { state ->
            when (state) {
                is AutoPayOutcome.UpdateSuccess -> {
                    // The updated account is handed to the billing destination before the message
                    // is shown; the message's action pops the whole autopay-manage graph.
                    setAccountForDestinations(state.updatedAccount, R.id.fragment_billing)
                    showResourceMessageWithAction(
                        requireContext(),
                        R.string.bank_account_update_success,
                        { popBackStack(R.id.nav_graph_autopay_manage) }
                    )
                }
                is AutoPayOutcome.UnenrollSuccess -> {
                    setAccountForDestinations(state.updatedAccount, R.id.fragment_billing)
                    showResourceMessageWithAction(
                        requireContext(),
                        R.string.autopay_unenroll_success,
                        { popBackStack(R.id.nav_graph_autopay_manage) }
                    )
                }
                // A failure shows the support phone dialog and leaves the user on this screen to
                // choose again.
                AutoPayOutcome.UpdateFailed -> showCsrPhoneDialog(requireContext(), R.string.save_payment_method_error, analyticsHandler)
                AutoPayOutcome.UnenrollFailed -> showCsrPhoneDialog(requireContext(), R.string.unenroll_autopay_error, analyticsHandler)
                is AutoPayOutcome.Notice -> showAchValidationDialog(this, state.message)
            }
        }
    }

    /**
     * Fills account_detail with three arguments: the resolved label text for accountType, the last
     * four digits, and the account type.
     */
    private fun getBankDisplay(accountType: Int, bankAccount: BankAccountItem): String =
        getString(R.string.account_detail, getString(accountType), bankAccount.lastFourDigits, bankAccount.type)
}
