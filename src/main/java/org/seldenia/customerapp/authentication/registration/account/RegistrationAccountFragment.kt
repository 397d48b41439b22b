/*
 * Collects account number, ZIP code and SSN for the registration flow and asks a view model shared
 * across the registration graph to look the account up. Fields are refilled from the view model on
 * each view creation, and every edit reruns validation, whose result enables the submit button.
 * Submitting calls findAccount; loading state and the lookup result arrive through LiveData
 * observed with the view lifecycle, and the result either navigates to the next step, shows the
 * CSR phone dialog, or marks all three fields as incorrect.
 */
package org.seldenia.customerapp.authentication.registration.account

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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import extensions.AppComponentProvider
import common.NavigationHelper
import app.util.showCsrPhoneDialog
import app.util.showLinkifiedDialog
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import app.binding.RegisterAccountBinding as FragmentRegistrationAccountBinding
import validation.FieldTextWatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class RegistrationAccountFragment : Fragment(R.layout.fragment_registration_account) {

    private val binding: FragmentRegistrationAccountBinding by RegistrationAccountBindingDelegate(this)

    // view model is scoped to the registration navigation graph
    private val viewModel by viewModelProvider(RegistrationAccountViewModel::class) {
        // Resolved lazily because findNavController needs the fragment to be attached; using the
        // graph's back stack entry lets every fragment in nav_graph_registration share one
        // instance that lives as long as that entry.
        findNavController().getBackStackEntry(R.id.nav_graph_registration)
    }

    /**
     * Null text reads as an empty string, so validation always receives non-null values.
     */
    private val accountNumber: String
        get() = binding.fields.accountEditText.text?.toString() ?: ""

    private val socialSecurityNumber: String
        get() = binding.fields.ssnEditText.text?.toString() ?: ""

    private val zipCode: String
        get() = binding.fields.zipEditText.text?.toString() ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.submit()

        val onValidate = { viewModel.validateAccount(accountNumber, zipCode, socialSecurityNumber) }
        viewModel.accountDetails.let { (account, zip, ssn) ->
            val accountLayout = binding.fields.accountLayout
            accountLayout.editText?.run {
                // Text is restored before the watcher is attached, so filling the field does not
                // itself trigger validation.
                setText(account)
                addTextChangedListener(FieldTextWatcher(accountLayout, onValidate))
            }
            val zipLayout = binding.fields.zipLayout
            zipLayout.editText?.run {
                setText(zip)
                addTextChangedListener(FieldTextWatcher(zipLayout, onValidate))
            }
            val ssnLayout = binding.fields.ssnLayout
            ssnLayout.editText?.run {
                setText(ssn)
                addTextChangedListener(FieldTextWatcher(ssnLayout, onValidate))
            }
        }

        binding.fields.accountLayout.setEndIconOnClickListener { showAccountNumberInfo(it) }
        // The button's click starts the account lookup through onRetryClick, which ignores the
        // clicked view.
        binding.submitPasswordButton.setOnClickListener { onRetryClick(it) }

        observeViewModel()
    }

    private fun observeViewModel() {
        with (viewModel) {
            validationResultLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver(this@RegistrationAccountFragment::setSubmitEnabled)
            )
            loadingLiveDataPublic.observe(
                viewLifecycleOwner,
                LiveDataObserver(this@RegistrationAccountFragment::setLoading)
            )
            findAccountResultLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver(this@RegistrationAccountFragment::handleState)
            )
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitPasswordButton.isEnabled = enabled
    }

    private fun showAccountNumberInfo(view: View) {
        val message = getString(R.string.account_number_requirements)
        view.context.showLinkifiedDialog(message)
    }

    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            fields.root.isEnabled = !isLoading
            // Both this and setSubmitEnabled write the button's enabled state, so whichever
            // LiveData emits last decides it.
            submitPasswordButton.isEnabled = !isLoading
            progressBar.root.isVisible = isLoading
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.findAccount()
    }

    private fun handleState(result: FindAccountResult) {
        when (result) {
            is FindAccountResult.ContinueRegistration -> {
                // result.fields is handed to the next step as its navigation argument.
                NavigationHelper.navigate(
                    this,
                    RegistrationAccountDirections.actionToEmail(result.fields)
                )
            }
            is FindAccountResult.PersonNotFound -> {
                requireContext().showCsrPhoneDialog(R.string.register_account_error, analyticsHandler)
            }
            is FindAccountResult.UnknownError -> {
                // Every field gets the same message, with no single field singled out.
                binding.fields.accountLayout.error = getString(R.string.incorrect_information)
                binding.fields.zipLayout.error = getString(R.string.incorrect_information)
                binding.fields.ssnLayout.error = getString(R.string.incorrect_information)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both @Inject fields are set before the view
        // model lazy first uses the factory; if no component is returned, the safe call skips
        // injection.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory
    @Inject lateinit var analyticsHandler: EventDispatcher

    /**
     * Builds a lazy view model whose store and saved-state owner are the back stack entry; the
     * entry itself is looked up only when the view model is first accessed.
     */
    private fun viewModelProvider(
        modelClass: KClass<RegistrationAccountViewModel>,
        backStackEntryProducer: () -> NavBackStackEntry
    ): Lazy<RegistrationAccountViewModel> {
        val backStackEntry by lazy(backStackEntryProducer)
        return createViewModelLazy(modelClass, storeProducer = { backStackEntry.viewModelStore }, factoryProducer = {
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments ?: Bundle()) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // Key and requested class are ignored; the injected factory builds the view
                    // model from the SavedStateHandle tied to the back stack entry, seeded from
                    // its arguments or an empty Bundle.
                    return viewModelAssistedFactory.create(handle) as T
                }
            }
        })
    }

    private class RegistrationAccountBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentRegistrationAccountBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentRegistrationAccountBinding {
            // Same tag caching as the host fragment's delegate: the binding lives on the current
            // view and is rebuilt when a new view appears.
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentRegistrationAccountBinding
                ?: FragmentRegistrationAccountBinding.bind(fragment.requireView()).also {
                    fragment.requireView().setTag(property.name.hashCode(), it)
                }
        }
    }
}
