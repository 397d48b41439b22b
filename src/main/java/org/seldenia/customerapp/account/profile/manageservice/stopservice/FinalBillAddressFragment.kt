/*
 * Runs the stop-service screen where the user picks the final-bill address: the current premise,
 * another premise on the account, or a newly typed address. The user then confirms the choice and
 * submits it. The view model lives in the manage-service nav graph's back stack entry, so every
 * destination in that graph that asks for this class gets the same instance. Listeners push the
 * user's choices and edits into the view model, and observeViewModel pushes its LiveData back into
 * the views. The submit result decides whether navigation goes to the success screen or the
 * interrupt screen. Injection in onAttach has to finish before the view model is first read,
 * because its factory reads viewModelFactory.
 */
package org.seldenia.customerapp.account.profile.manageservice.stopservice

import app.account.ui.resetForm
import app.account.ui.setFieldFocusListener
import app.account.ui.setTextChangeListeners
import app.account.ui.setupStateDropdown
import app.account.ui.showFieldError
import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import app.binding.BillAddressBinding
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import extensions.popBackStack
import app.ui.boldSubstring
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.outage.report.PremiseAdapter
import app.util.ViewInflater.hideKeyboard
import app.util.showResourceDialog
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject

class FinalBillAddressFragment : Fragment(R.layout.fragment_final_bill_address) {

    /**
     * The binding is cached as a tag on the fragment's root view, so a recreated view gets its own
     * binding instead of a stale one.
     */
    private val binding by BindingDelegate(BillAddressBinding::bind)
    /**
     * Lazy because findNavController only works once the fragment is attached; it is first read
     * when the view model is created.
     */
    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_manage_service) }

    /**
     * Scoped to the nav graph entry's store, so the instance outlives this destination and is
     * cleared only when the manage-service graph is popped. The entry also serves as the
     * saved-state owner, and its arguments, or an empty Bundle, become the default args.
     */
    private val viewModel: FinalBillAddressViewModel by createViewModelLazy(
        FinalBillAddressViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = {
            SavedStateViewModelFactory(
                navGraphEntry,
                navGraphEntry.arguments ?: Bundle(),
                this
            )
        }
    )

    /**
     * Used by SavedStateViewModelFactory.create; it must be set by onAttach before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(FinalBillAddressFragment::class.simpleName)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                this@FinalBillAddressFragment.navigateUp()
            }
            setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        }

        // Runs on every view creation, including when the user returns to this screen from the
        // back stack.
        viewModel.loadStopApplication()

        // Registered before the default option is checked, so that selection can go through
        // onAddressOptionChanged like any user choice.
        binding.finalBillRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onAddressOptionChanged(group, checkedId)
        }
        binding.useThisAddress.isChecked = true

        val addressForm = binding.newAddressForm
        addressForm.alternateAddressTitle.visibility = View.GONE

        addressForm.setupStateDropdown()
        // Each edit and focus change is passed to the view model by method reference; validity and
        // field errors come back only through the addressValidity and fieldError observers.
        addressForm.setTextChangeListeners(viewModel::updateAddressField)
        addressForm.setFieldFocusListener(viewModel::validateField)

        binding.nextButton.setOnClickListener { onNextClicked() }
        // Returns to the address-and-date screen so the user can pick a different service premise.
        binding.addressBox.switchAddressButton.setOnClickListener {
            popBackStack(R.id.fragment_stop_service_address_and_date)
        }
        binding.addressBox.startStopServiceIcon.setImageResource(R.drawable.ic_stop_service)

        observeViewModel()
    }

    /**
     * Injects before super.onAttach. If no account component is returned, nothing is injected and
     * the lateinit fields throw when first read.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed with the view and added again
     * on the next onViewCreated.
     */
    private fun observeViewModel() = with(viewModel) {
        // Despite its name, this LiveData delivers a premise list. With three premises, the switch
        // button shows and the dropdown gets an adapter of three. With one or none, the alternate
        // option, its dropdown and the switch button are all hidden.
        accountNumber.observe(viewLifecycleOwner, LiveDataObserver { premises ->
            if (premises.size > 1) {
                binding.addressBox.switchAddressButton.visibility = View.VISIBLE
                val listAdapter = PremiseAdapter(requireContext(), premises.toTypedArray())
                with(binding.alternateAddressList) {
                    setAdapter(listAdapter)
                    setOnItemClickListener { _, _, position, _ ->
                        val adapter = adapter as PremiseAdapter
                        setPremise(adapter.getPremise(position))
                    }
                    clearListSelection()
                }
            } else {
                with(binding) {
                    useAlternateAddress.visibility = View.GONE
                    alternateAddressLayout.visibility = View.GONE
                    addressBox.switchAddressButton.visibility = View.GONE
                }
            }
        })

        // The loading observer also writes nextButton.isEnabled, so whichever of the two emits
        // last decides the button state.
        addressValidity.observe(viewLifecycleOwner, LiveDataObserver { isValid ->
            binding.nextButton.isEnabled = isValid
        })

        fieldError.observe(viewLifecycleOwner, LiveDataObserver { field ->
            binding.newAddressForm.showFieldError(
                field,
                getString(R.string.fill_in_required_field)
            )
        })

        // Submitted passes its serviceApplication to the success screen in Stop flow. Failed opens
        // the interrupt screen with the stop-your-service title.
        submitResult.observe(viewLifecycleOwner, LiveDataObserver { result ->
            when (result) {
                is SubmitResult.Submitted -> {
                    this@FinalBillAddressFragment.navigate(
                        StopServiceFragmentDirections.toStopServiceSuccess(
                            serviceApplication = result.serviceApplication,
                            flow = ManageServiceFlow.Stop
                        )
                    )
                }
                SubmitResult.Failed -> {
                    this@FinalBillAddressFragment.navigate(
                        StopServiceFragmentDirections.toInterrupt(
                            R.string.stop_your_service
                        ))
                }
            }
        })

        getPremise().observe(viewLifecycleOwner, LiveDataObserver { address ->
            binding.addressBox.addressLabel.text = address
        })


        // Locks the radio options, the Next button, the alternate dropdown and the listed form
        // fields while a request is in progress.
        loading.observe(viewLifecycleOwner, LiveDataObserver { isLoading ->
            binding.progressBar.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Radio Group
            binding.useThisAddress.isEnabled = !isLoading
            binding.useAlternateAddress.isEnabled = !isLoading
            binding.useNewAddress.isEnabled = !isLoading

            binding.nextButton.isEnabled = !isLoading

            // Alternate address spinner
            binding.alternateAddressLayout.isEnabled = !isLoading

            // New address form
            with(binding.newAddressForm)
            {
                cityEditText.isEnabled = !isLoading
                address2EditText.isEnabled = !isLoading
                stateLayout.isEnabled = !isLoading
                postalLayout.isEnabled = !isLoading
                postalEditText.isEnabled = !isLoading
            }
        })

        date.observe(viewLifecycleOwner, LiveDataObserver { date ->
            binding.addressBox.serviceTypeInfo.text = date
        })

        // Formats the start date into the confirmation sentence, then bolds just that date inside
        // it.
        startDate.observe(viewLifecycleOwner, LiveDataObserver { startDate ->
            binding.stopServiceDate.apply {
                text = getString(R.string.stop_date_confirmation, startDate)
                boldSubstring(startDate)
            }
        })
    }

    /**
     * Every menu item counts as leaving the flow. It logs a drop-off, pops back to the profile
     * screen while keeping it on the stack, and consumes the click.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // If there's ever another item in this menu, revise this method to branch
        onFeedbackEvent()
        popBackStack(R.id.fragment_profile, false)
        return true
    }

    private fun onFeedbackEvent() {
        analyticsHandler.dispatchEvent(
            ManageServiceDropoffEvent.create(
                AnalyticsManageServiceFlow.STOP,
                ManageServiceDropoffEvent.DropoffScreen.FINAL_BILL_ADDRESS_CONFIRM
            )
        )
    }

    /**
     * Hides the keyboard so the dialog is not covered. Submission happens only from the dialog's
     * positive action.
     */
    private fun onNextClicked() {
        hideKeyboard(this)
        requireContext().showResourceDialog(
            message = R.string.confirm_stop_service_message,
            positiveText = R.string.confirm_stop_service,
            positiveAction = {
                viewModel.submitStopServiceApplication()
            }
        )

    }

    /**
     * Each option clears or refreshes the view model's address before showing its own input, so a
     * value from an earlier option is not carried over.
     */
    private fun onAddressOptionChanged(radioGroup: RadioGroup, checkedItemId: Int) {
        val newAddressForm = binding.newAddressForm
        when (checkedItemId) {
            binding.useThisAddress.id -> {
                viewModel.refresh()
                binding.alternateAddressLayout.visibility = View.GONE
                newAddressForm.root.visibility = View.GONE
            }

            binding.useAlternateAddress.id -> {
                // Clears the previously picked premise text to match the cleared address in the
                // view model.
                binding.alternateAddressList.setText(null)
                viewModel.clearAddress()
                binding.alternateAddressLayout.visibility = View.VISIBLE
                newAddressForm.root.visibility = View.GONE
            }

            binding.useNewAddress.id -> {
                viewModel.clearAddress()
                newAddressForm.resetForm()
                binding.alternateAddressLayout.visibility = View.GONE
                newAddressForm.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tag key is the hash of the property name. The first read for a given view binds it and
     * stores the result, and later reads return the stored binding.
     */
    private class BindingDelegate(
        private val bindView: (view: View) -> BillAddressBinding
    ) : ReadOnlyProperty<Fragment, BillAddressBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): BillAddressBinding {
            val view = thisRef.view
            // With no view, the safe cast yields null and requireView then throws
            // IllegalStateException, so the binding can only be read while the view exists.
            return view?.getTag(property.name.hashCode()) as? BillAddressBinding
                ?: bindView(thisRef.requireView()).also {
                    thisRef.requireView().setTag(property.name.hashCode(), it)
                }
        }
    }

    /**
     * Ignores key and modelClass and returns whatever viewModelFactory builds from the
     * SavedStateHandle, cast to T.
     */
    private class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val fragment: FinalBillAddressFragment,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return fragment.viewModelFactory.create(handle) as T
        }
    }
}
