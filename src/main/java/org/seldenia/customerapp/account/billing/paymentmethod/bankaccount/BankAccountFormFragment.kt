/*
 * Runs a bank account payment-method form whose view model is shared with the payment method
 * navigation graph rather than owned by this fragment. onAttach injects the factory first,
 * onViewCreated wires the toolbar, terms link, fields and save button, and LiveData observers turn
 * view model state back into the UI. Field edits go to validateBankAccount, and validationResults
 * turns the save button on or off. The navigationEvents observer then chooses what happens next: a
 * success dialog, the pending-payment screen, a failure dialog or a removal message.
 */
package org.seldenia.customerapp.account.billing.paymentmethod.bankaccount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.BankAccountFormFragmentArgs
import app.util.DialogUtils.onPermissionResult
import app.util.showAchValidationDialog
import app.util.showResourceDialog
import app.util.showResourceMessage
import app.util.showResourceMessageWithAction
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import extensions.popBackStack
import app.account.ui.bindBankInfo
import app.account.ui.getFormValues
import app.account.ui.setFieldsEnabled
import app.account.ui.setCurrentBankAccount
import app.account.ui.setupForm
import app.account.ui.validate
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodEvent
import org.seldenia.customerapp.account.payment.paybill.entry.PayBillFragmentDirections
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentInfo
import app.binding.PaymentMethodBinding2 as FragmentPaymentMethodBankAccountFormBinding
import app.account.session.AccountSession
import app.ui.linkifyAnnotation
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

/**
 * The layout is passed to the Fragment constructor, so Fragment inflates the view and the binding
 * only attaches to that existing view.
 */
class BankAccountFormFragment :
    Fragment(R.layout.fragment_payment_method_bank_account_form) {

    /**
     * Set in onAttach and read only when viewModel is first built, so that access must come after
     * onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: AccountSession

    // The binding is cached as a tag on the fragment's view
    private val binding by ReadOnlyProperty<Fragment, FragmentPaymentMethodBankAccountFormBinding> { _, property ->
        val cached = view?.getTag(property.name.hashCode()) as? FragmentPaymentMethodBankAccountFormBinding
        // The tag key is the property name's hash code, so each later read on the same view
        // returns the same binding. A recreated view has no tag and is bound again. requireView
        // throws if this runs before onViewCreated or after the view is destroyed.
        cached ?: FragmentPaymentMethodBankAccountFormBinding.bind(requireView()).also {
            requireView().setTag(property.name.hashCode(), it)
        }
    }

    private val navArgs by navArgs<BankAccountFormFragmentArgs>()

    // View model scoped to the payment method navigation graph
    private val viewModel: BankAccountFormViewModel by run {
        // Lazy, so the back stack lookup waits until the view model is first read.
        // getBackStackEntry throws if nav_graph_payment_method is not on the back stack.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.nav_graph_payment_method) }
        // The store and the saved-state owner both come from the graph entry. The instance
        // therefore outlives this fragment for as long as the graph stays on the back stack, and
        // the graph's arguments, or an empty Bundle, act as saved-state defaults.
        createViewModelLazy(
            BankAccountFormViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(
                    backStackEntry.value,
                    backStackEntry.value.arguments ?: Bundle(),
                ) {
                    /**
                     * key and modelClass are ignored, and the factory's result is cast unchecked
                     * to whatever type is requested.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = viewModelFactory.create(handle) as T
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setUp is called only in edit mode; a new account starts without it.
        if (navArgs.edit) viewModel.setUp()

        binding.toolbar.apply {
            setNavigationOnClickListener { navigateUp() }
            // Returning true marks the menu click as handled after popping to the payment method
            // screen.
            setOnMenuItemClickListener {
                popBackStack(R.id.fragment_payment_method)
                true
            }
        }

        binding.selectPayTermsConditions.linkifyAnnotation({
            navigate(PayBillFragmentDirections.toGoToSelectpayTerms())
        })

        binding.fields.setupForm(viewModel::validateBankAccount)

        binding.savePaymentMethodButton.setOnClickListener {
            // getFormValues returns a triple, and its three parts go to saveBankAccount in that
            // order, so both sides must agree on the order.
            val values = binding.fields.getFormValues()
            viewModel.saveBankAccount(values.first, values.second, values.third)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        setUpObservers()
    }

    private fun setUpObservers() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver {
            // When loading is true, the fields and save button are disabled and the progress bar
            // shows. When it turns false, both are enabled and validation runs again on the
            // current input.
            binding.fields.setFieldsEnabled(!it)
            binding.savePaymentMethodButton.isEnabled = !it
            if (!it) binding.fields.validate(viewModel::validateBankAccount)
            binding.progressBar.root.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.validationResults.observe(viewLifecycleOwner, LiveDataObserver { result ->
            binding.savePaymentMethodButton.isEnabled = result
        })

        viewModel.bankInfo.observe(viewLifecycleOwner, LiveDataObserver { account ->
            binding.fields.bindBankInfo(account)
        })

        // The remove button stays in its layout state until paymentExists emits, and each emission
        // replaces the click listener with one that captures the latest value.
        viewModel.paymentExists.observe(viewLifecycleOwner, LiveDataObserver { exists ->
            binding.removePaymentMethodButton.apply {
                isEnabled = true
                visibility = View.VISIBLE

                setOnClickListener {
                    if (exists) {
                        viewModel.removeBankAccount()
                    } else {
                        requireContext().showResourceDialog(
                            R.string.remove_payment_method_dialog,
                            R.string.remove,
                            R.string.cancel,
                            positiveAction = {
                                onRemoveConfirmed()
                            },
                        )
                    }
                }
            }
        })

        viewModel.navigationEvents.observe(viewLifecycleOwner, LiveDataObserver { saveState ->
            when (saveState) {
                is PaymentMethodEvent.SaveSuccess -> {
                    // The updated account is stored before the dialog opens, and pressing done
                    // pops back to the payment method screen.
                    setCurrentBankAccount(saveState.updatedBankAccount)
                    requireContext().run {
                        showResourceDialog(
                            R.string.bank_successfully_updated,
                            R.string.done,
                            positiveAction = {
                                returnToPaymentMethod()
                            },
                        )
                    }
                }
                is PaymentMethodEvent.HasPendingPayment -> {
                    val bankInfo = saveState.remainingBalance.newBankInfo
                    // removePaymentMethod picks Delete or Update, and the new bank info from
                    // remainingBalance travels with it to the pending-payment screen.
                    val actionType =
                        if (saveState.removePaymentMethod) {
                            UpdateBankAccountPendingPaymentInfo.Action.Delete
                        } else {
                            UpdateBankAccountPendingPaymentInfo.Action.Update
                        }

                    navigate(
                        PendingPaymentDirections.goToPendingPayment(
                            UpdateBankAccountPendingPaymentInfo(actionType, bankInfo),
                        ),
                    )
                }
                is PaymentMethodEvent.Failure ->
                    showAchValidationDialog(saveState.message)
                // CardRemoved reports the removed bank account; the screen returns to the payment
                // method screen once the success dialog closes.
                PaymentMethodEvent.CardRemoved -> {
                    // The pop back to the payment method screen happens only when the message's
                    // action runs.
                    requireContext().showResourceMessageWithAction(R.string.bank_successfully_removed) {
                        navigateToPaymentMethod()
                    }
                }
                PaymentMethodEvent.BankAccountRemoved ->
                    requireContext().run {
                        showResourceMessage(R.string.save_payment_method_error)
                    }
            }
        })
    }

    /**
     * Pops to the same destination as navigateToPaymentMethod and the toolbar menu item.
     */
    private fun returnToPaymentMethod() =
        popBackStack(R.id.fragment_payment_method)

    private fun onRemoveConfirmed() = viewModel.removeBankAccount()

    private fun navigateToPaymentMethod() =
        this@BankAccountFormFragment.popBackStack(R.id.fragment_payment_method)

    /**
     * requestCode and permissions are not used; only grantResults is forwarded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        onPermissionResult(grantResults)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If accountComponent returns null, the lateinit
        // fields stay unset, and reading viewModelFactory later throws
        // UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
