/*
 * Fragment for re-entering the bank account used by AutoPay. It submits the form through an
 * `UpdateBankViewModel` that is shared across the AutoPay manage navigation graph, then acts on
 * the result. `onAttach` injects dependencies. `onViewCreated` sets up the toolbar, form
 * validation and submit button, and then subscribes to four view model streams that drive the
 * loading, enabled, label and outcome state. The view binding is cached as a tag on the fragment's
 * root view, so each new view gets its own binding.
 */
package org.seldenia.customerapp.account.payment.autopay.manage

import app.listeners.EventDispatcher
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
import extensions.AppComponentProvider
import common.NavigationHelper
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentInfo
import org.seldenia.customerapp.account.payment.updatebank.UpdateBankResult
import org.seldenia.customerapp.account.payment.updatebank.UpdateBankViewModel
import app.binding.BankingSubmitBinding as FragmentUpdateBankAccountInfoBinding
import app.account.ui.getFormValues
import app.account.ui.setAccountForDestinations
import app.account.ui.setFieldsEnabled
import app.account.ui.setupForm
import org.seldenia.customerapp.core.viewmodel.observe
import app.util.DialogUtils
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class AutoPayUpdateBankFragment : Fragment(R.layout.fragment_update_bank_account_info) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Each read of `binding` goes through this delegate, which returns the binding cached on the
     * current view or creates it. Reading it while no view exists throws from `requireView`.
     */
    private val bindingDelegate = BindingDelegate(this)
    private val binding: FragmentUpdateBankAccountInfoBinding by bindingDelegate

    // The view model is scoped to the AutoPay manage navigation graph.
    private val navBackStackEntry by lazy {
        // `getBackStackEntry` throws if the AutoPay manage graph is not on the back stack. Being
        // lazy, it is first resolved when the view model is first used, in `onViewCreated`.
        findNavController().getBackStackEntry(R.id.nav_graph_autopay_manage)
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: UpdateBankViewModel by createViewModelLazy(
        UpdateBankViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and `modelClass` are ignored. Whatever `viewModelFactory` builds
                    // from the handle is cast to the requested type.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    override fun onAttach(context: Context) {
        // Injection happens before `super.onAttach`. If no account component is returned, both
        // `lateinit` fields stay unset, and their first use throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the grant results are forwarded; `requestCode` and `permissions` are not used.
        DialogUtils.onPermissionResult(grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(AutoPayUpdateBankFragment::class.simpleName)
        // `setUp` runs before the observers are registered in `observeViewModel`.
        viewModel.setUp()

        binding.toolbar.run {
            title = getString(R.string.update_bank_account)
            setNavigationOnClickListener { navigateBack() }
        }

        binding.enterBankingInformationLabel.text = getString(R.string.autopay_enter_banking_information)
        // The view model's validator is passed to the form as its callback.
        binding.bankingFields.setupForm(viewModel::validatePaymentInfo)
        binding.submitButton.setOnClickListener { onSaveClicked() }

        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(viewLifecycleOwner, loading) { isLoading ->
                updateLoadingState(isLoading)
            }

            observe(viewLifecycleOwner, validation) { isValid ->
                setSaveEnabled(isValid)
            }

            observe(viewLifecycleOwner, pendingPayment) { hasPendingPayment ->
                setSaveButtonText(hasPendingPayment)
            }

            observe(viewLifecycleOwner, result) { result ->
                handleUiState(result)
            }
        }
    }

    private fun navigateBack() {
        NavigationHelper.navigateBack(this)
    }

    private fun onSaveClicked() {
        with(binding.bankingFields.getFormValues()) {
            // The three form values are passed in order, with a fixed `false` as the fourth
            // argument.
            viewModel.updateBankAccount(first, second, third, false)
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        with(binding.bankingFields.getFormValues()) {
            binding.bankingFields.setFieldsEnabled(!isLoading)
            // When loading ends, the button is re-enabled only if the current field values pass
            // validation. This stops a finished request from enabling an invalid form.
            binding.submitButton.isEnabled = !isLoading && viewModel.isPaymentInfoValid(first, second, third)
            binding.progressBar.root.isVisible = isLoading
        }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun setSaveButtonText(hasPendingPayment: Boolean) {
        // With a pending payment the label reads "next", because the result then leads to the
        // pending-payment screen instead of a final save.
        binding.submitButton.text = getString(if (hasPendingPayment) R.string.next else R.string.save)
    }

    private fun handleUiState(state: UpdateBankResult) {
        when (state) {
            is UpdateBankResult.Success -> {
                // The updated account is handed to the billing destination first. Navigation waits
                // until the user acts on the success dialog.
                setAccountForDestinations(
                    account = state.updatedAccount,
                    R.id.fragment_billing
                )
                DialogUtils.showResourceMessageWithAction(
                    requireContext(),
                    R.string.bank_account_update_success
                ) {
                    navigateToBillingAfterSuccess()
                }
            }
            UpdateBankResult.NotFound -> DialogUtils.showCsrPhoneDialog(
                requireContext(),
                R.string.save_payment_method_error,
                analyticsHandler
            )
            is UpdateBankResult.HasPendingPayment -> NavigationHelper.navigate(
                this,
                AutoPayUpdateInfoDirections.goToPendingPayment(
                    AutoPayPendingPaymentInfo(
                        action = AutoPayPendingPaymentInfo.Action.Update,
                        newBankInfo = state.balance.newBankInfo
                    )
                )
            )
            is UpdateBankResult.UpdateBankFailure -> DialogUtils.showAchValidationDialog(this, state.message)
        }
    }

    private fun navigateToBillingAfterSuccess() {
        // Navigates to the AutoPay manage graph by its id.
        NavigationHelper.navigate(this, R.id.nav_graph_autopay_manage)
    }

    // Caches the binding on the fragment's root view, keyed by the property name.
    class BindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentUpdateBankAccountInfoBinding> {
        /**
         * The `thisRef` parameter is ignored; the view always comes from the fragment given to the
         * constructor.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentUpdateBankAccountInfoBinding {
            val view: View? = fragment.view
            // The tag key is derived from the property's name, so the `binding` property always
            // maps to the same key on a given view.
            val key: kotlin.Int = property.name.hashCode()
            val viewTag: Any? = view?.getTag(key)

            // A tag that holds a binding is reused. Otherwise the binding is created from the root
            // view and stored under the same key, so later reads on that view skip `bind`.
            return (viewTag as? FragmentUpdateBankAccountInfoBinding) ?: kotlin.run {
                FragmentUpdateBankAccountInfoBinding.bind(fragment.requireView()).also { binding ->
                    fragment.requireView().setTag(property.name.hashCode(), binding)
                }
            }
        }
    }

}
