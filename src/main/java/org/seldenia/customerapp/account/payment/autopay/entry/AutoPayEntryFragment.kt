/*
 * Runs the autopay enrollment screen, where the user either keeps an existing bank account or
 * enters a new one, and then submits that choice. The view model is shared across the enrollment
 * navigation graph. onAttach injects the factory that builds the view model, and onViewCreated
 * initialises the view model, wires the listeners and then starts observing. Radio-group changes
 * and form edits feed the view model's validity checks. The submit button calls one of two enroll
 * methods. Results come back as LiveData: loading, validity, label, a missing-account signal, bank
 * details and one-off events, which navigate or show dialogs.
 */
package org.seldenia.customerapp.account.payment.autopay.entry

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.account.ui.setAccountForDestinations
import app.account.ui.setupForm
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateBack
import app.ui.makeWholeTextClickable
import app.util.DialogUtils
import billing.bankaccount.BankAccountItem
import kotlin.properties.ReadOnlyProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import app.binding.AutopayTermsBinding as FragmentAutopayEntryBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver

class AutoPayEntryFragment : Fragment(R.layout.fragment_autopay_entry) {

    /**
     * Injected in onAttach; it must be set before the view model is first created, which happens
     * on first access in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy because the nav controller and its back stack are only reachable once the fragment is
     * attached; the lookup throws if the enrollment graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_autopay_enrollment)
    }

    // Scoped to the enrollment nav graph so every screen of the flow shares one view model
    private val viewModel: AutoPayEntryViewModel by createViewModelLazy(
        AutoPayEntryViewModel::class,
        { backStackEntry.viewModelStore }
    ) {
        // Seeds the SavedStateHandle with the graph entry's arguments, or an empty bundle. The key
        // and modelClass are ignored, so whatever viewModelFactory builds is cast to the requested
        // type.
        object : AbstractSavedStateViewModelFactory(
            backStackEntry,
            backStackEntry.arguments ?: Bundle()) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(handle) as T
            }
        }
    }

    // The binding is cached as a tag on the root view, keyed by the property name
    private val binding by ReadOnlyProperty<Fragment, FragmentAutopayEntryBinding> { _, property ->
        (view?.getTag(property.name.hashCode()) as? FragmentAutopayEntryBinding)
            ?: FragmentAutopayEntryBinding.bind(requireView()).also {
                // The tag key is the hash of the property name, so later reads on the same view
                // reuse this binding, and a recreated view gets a fresh one.
                requireView().setTag(property.name.hashCode(), it)
            }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver(::setLoadingState))
        viewModel.formValid.observe(viewLifecycleOwner, LiveDataObserver(::setSubmitEnabled))
        viewModel.autoPayEnabled.observe(viewLifecycleOwner, LiveDataObserver(::setSubmitLabel))
        viewModel.accountMissing.observe(viewLifecycleOwner, LiveDataObserver(::resetPaymentSelection))
        viewModel.bankDetails.observe(viewLifecycleOwner, LiveDataObserver(::setAccountTypeText))
        viewModel.events.observe(viewLifecycleOwner, LiveDataObserver(::handleNavigation))
    }

    /**
     * While loading, every input is locked. Once loading ends, submit is re-enabled only if the
     * view model accepts the current radio choice and the trimmed field texts.
     */
    private fun setLoadingState(loading: Boolean) {
        binding.bankAccountOptions.isEnabled = !loading
        binding.fields.root.isEnabled = !loading
        binding.progressBar.root.isVisible = loading
        binding.submitButton.isEnabled = !loading && viewModel.isAutoPayValid(
            binding.bankAccountOptions.checkedRadioButtonId == R.id.new_payment_method_selection,
            getPaymentTypeText(),
            getRoutingNumberText(),
            getAccountNumberText()
        )
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun setSubmitLabel(enabled: Boolean) {
        // The label reads "next" when autopay is enabled and "save" otherwise.
        binding.submitButton.text = if (enabled) getString(R.string.next) else getString(R.string.save)
    }

    /**
     * With no account on file, the radio group is hidden and "new" is forced. Checking fires
     * onPaymentMethodChanged, which also shows the fields and rechecks validity.
     */
    private fun resetPaymentSelection(reset: Unit) {
        binding.bankAccountOptions.apply {
            isVisible = false
            check(binding.newPaymentMethodSelection.id)
        }
        binding.fields.root.isVisible = true
    }

    private fun setAccountTypeText(updatedBankDetails: BankAccountItem) {
        with (updatedBankDetails) {
            binding.existingBankAccountSelection.text =
                getString(R.string.account_type_digits, type, lastFourDigits)
        }
    }

    /**
     * Null text becomes an empty string, so the view model always receives non-null, trimmed
     * values.
     */
    private fun getAccountNumberText() = binding.fields.accountNumberEntry.text?.toString()?.trim() ?: ""
    private fun getPaymentTypeText() = binding.fields.paymentTypeList.text?.toString()?.trim() ?: ""
    private fun getRoutingNumberText() = binding.fields.routingNumberEntry.text?.toString()?.trim() ?: ""

    private fun handleNavigation(navigationEvent: AutoPayEntryEvent) {
        when (navigationEvent) {
            is AutoPayEntryEvent.AccountRemainingBalance -> {
                navigate(
                    directions = AutoPayEntryFragmentDirections.toRemainingBalanceAction(
                        navigationEvent.getRemainingBalance()
                    ))
            }
            is AutoPayEntryEvent.MessageEvent -> {
                DialogUtils.showAchValidationDialog(this, navigationEvent.getMessage())
            }
            is AutoPayEntryEvent.Success -> {
                // The updated account is handed to the billing destination before leaving, so that
                // screen is refreshed when the user returns to it.
                setAccountForDestinations(navigationEvent.getUpdatedAccount(), R.id.fragment_billing)
                navigate(AutoPayEntryFragmentDirections.toSuccessAction())
            }
            // Idle is treated as a failed save and shows a generic error message.
            AutoPayEntryEvent.Idle -> DialogUtils.showResourceMessage(
                requireContext(), R.string.save_payment_method_error
            )
        }
    }

    private fun onBackClicked(view: View?) {
        navigateBack()
    }

    private fun onTermsClicked() {
        navigate(AutoPayEntryFragmentDirections.toTermsAction())
    }

    private fun onPaymentMethodChanged(selectedGroup: RadioGroup, @IdRes selectedId: Int) {
        // The fields are shown only for a new method, and validity is recomputed because the
        // selection changes which inputs count.
        val isNewSelected = selectedId == R.id.new_payment_method_selection
        binding.fields.root.isVisible = isNewSelected
        viewModel.updateAutoPayValidity(
            isNewSelected,
            getPaymentTypeText(),
            getRoutingNumberText(),
            getAccountNumberText()
        )
    }

    private fun onSubmitClicked(view: View?) {
        // Any other state, including no selection (-1), submits the typed fields as a new account.
        if (binding.bankAccountOptions.checkedRadioButtonId == R.id.existing_bank_account_selection) {
            viewModel.enrollExistingAccount()
        } else {
            viewModel.enrollNewAccount(
                getPaymentTypeText(),
                getRoutingNumberText(),
                getAccountNumberText()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached before observeViewModel, so values that LiveData replays, such as
        // the missing-account check, trigger the change listener as well.
        viewModel.setUp()
        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClicked)
            binding.fields.setupForm(viewModel::updateFormValidity)
            binding.fields.root.isVisible = false

            bankAccountOptions.setOnCheckedChangeListener(::onPaymentMethodChanged)

            submitButton.setOnClickListener(::onSubmitClicked)

            autopayTermsLabel.makeWholeTextClickable(::onTermsClicked)
        }
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach; if no component is returned, nothing is injected.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the grant results are passed on; the request code and permissions are ignored.
        DialogUtils.onPermissionResult(grantResults)
    }
}
