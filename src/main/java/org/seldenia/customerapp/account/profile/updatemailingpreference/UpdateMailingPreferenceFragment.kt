/*
 * Lets the user choose how bills are delivered (paperless, an alternate address, or one of their
 * premises) and submit that choice. The fragment sends dropdown picks, address edits, field focus
 * changes and save taps to a view model shared across the profile navigation graph. It renders
 * that view model's LiveData: the dropdown text, which form is shown, the loading state, field
 * errors and the submit result. onViewCreated asks the view model to load data before it wires
 * listeners and observers. The adapter that save relies on is only built once the premises list
 * arrives.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.account.ui.bindAddress
import app.account.ui.setFieldFocusListener
import app.account.ui.setTextChangeListeners
import app.account.ui.setAccount as setUpdatedAccount
import app.account.ui.setCurrentPerson as setUpdatedPerson
import app.account.ui.setupStateDropdown
import app.account.ui.showFieldError
import app.listeners.EventDispatcher
import extensions.AppComponentProvider
import common.NavigationHelper
import app.ui.makeWholeTextClickable
import app.util.DialogUtils
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import org.seldenia.customerapp.R
import app.bill.BillRouteAdapter2
import app.bill.BillRouteItem as MailingPreferenceItem
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.binding.MailingPreferenceBinding as FragmentUpdateMailingPreferenceBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.model.Account.BillRoute
import org.seldenia.customerapp.model.Account.BillRoute.AlternateAddress
import org.seldenia.customerapp.model.Account.BillRoute.Paperless
import org.seldenia.customerapp.model.Account.BillRoute.ServiceAddress
import org.seldenia.customerapp.model.Address

class UpdateMailingPreferenceFragment : Fragment(R.layout.fragment_update_mailing_preference) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(FragmentUpdateMailingPreferenceBinding::bind)

    /**
     * Looked up lazily because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if the profile graph is not on the back stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_profile)
    }

    // Scoped to the profile navigation graph's back stack entry.
    private val viewModel: UpdateMailingPreferenceViewModel by createViewModelLazy(
        UpdateMailingPreferenceViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            val arguments = navBackStackEntry.arguments ?: Bundle()

            object : AbstractSavedStateViewModelFactory(navBackStackEntry, arguments) {
                // The key and requested class are ignored. The injected factory builds the model
                // from the saved-state handle alone, and the arguments fall back to an empty
                // Bundle when the back stack entry has none.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The unchecked cast assumes the injected factory returns the
                    // UpdateMailingPreferenceViewModel that was requested.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * Set only by populateDropdown, so it must not be read before premises has emitted.
     */
    lateinit var mailingPreferenceAdapter: BillRouteAdapter2

    /**
     * Builds the list in a fixed order: Paperless first, Alternate Address second, then every
     * premise.
     */
    private fun populateDropdown(premises: List<MailingPreferenceItem>) {
        val dropdownItems = ArrayList<MailingPreferenceItem>()

        val paperlessTitle = getString(R.string.mailing_preference_paperless_item)
        val paperless = MailingPreferenceItem(paperlessTitle, BillRoute.Paperless, null)

        val alternateTitle = getString(R.string.mailing_preference_alternate_address_item)
        val alternateAddress = MailingPreferenceItem(alternateTitle, BillRoute.AlternateAddress, null)

        // Rewrites each premise title in place into the service-address format, combining the
        // premise's own title with its bill route label; the incoming items are mutated, not
        // copied.
        premises.forEach {
            it.title = getString(
                R.string.mailing_preference_service_address_item,
                it.title,
                it.billRoute.label
            )
        }

        dropdownItems.add(paperless)
        dropdownItems.add(alternateAddress)
        dropdownItems.addAll(premises)

        // A new adapter replaces the old one on every premises emission. onSaveClicked looks
        // titles up in this adapter, so the dropdown text must match one of these titles exactly.
        mailingPreferenceAdapter = BillRouteAdapter2(requireContext(), dropdownItems)
        binding.mailingPreferenceDropdown.setAdapter(mailingPreferenceAdapter)
    }

    private fun handleSubmitState(updateResult: MailingPreferenceResult) {
        when (updateResult) {
            is MailingPreferenceResult.Success -> {
                // The updated person and account are handed to the nav controller extensions
                // before the dialog is shown.
                findNavController().setUpdatedPerson(updateResult.updatedPerson)
                findNavController().setUpdatedAccount(updateResult.updatedAccount)

                // Paperless enrollment gets its own success text; any other successful change uses
                // the generic update message.
                val message =
                    if (updateResult.enrolledInPaperless) R.string.paperless_enroll_success
                    else R.string.mailing_preference_update_success

                // navigateUp runs from the dialog's action callback, not immediately.
                DialogUtils.showResourceMessageWithAction(requireContext(), message) {
                    navigateUp()
                }
            }
            // A dismissed result shows the failure message through showCsrPhoneDialog, passing the
            // analytics dispatcher, and the screen stays open.
            MailingPreferenceResult.Dismissed -> {
                DialogUtils.showCsrPhoneDialog(
                    requireContext(),
                    R.string.mailing_preference_update_failed,
                    analyticsHandler
                )
            }
        }
    }

    private fun navigateUp() {
        NavigationHelper.navigateUp(this)
    }

    private fun showFieldError(field: AlternateAddressField) {
        // Every field gets the same required-field message, whichever field failed.
        val errorMessage = getString(R.string.fill_in_required_field)
        binding.addressForm.showFieldError(field, errorMessage)
    }

    private fun setPaperlessTermsText(text: String) {
        binding.paperlessInfo.paperlessEmail.text = text
    }

    private fun onBackClicked(view: View) {
        navigateUp()
    }

    private fun onSaveClicked(view: View) {
        // A null text becomes an empty string. If no adapter item has that exact title, nothing is
        // submitted.
        val billRoute = binding.mailingPreferenceDropdown.text?.toString().orEmpty()
        val dropdownItem = mailingPreferenceAdapter.findByTitle(billRoute)
        dropdownItem?.let { viewModel.onUpdatePreference(it) }
    }

    private fun onDropdownItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Reads the item by position from the dropdown's current adapter and casts it, relying on
        // populateDropdown having filled the adapter only with MailingPreferenceItem entries.
        val selectedItem = binding.mailingPreferenceDropdown.adapter.getItem(position)
        viewModel.onPreferenceSelected(selectedItem as MailingPreferenceItem)
    }

    private fun navigateToTerms() =
        NavigationHelper.navigate(this, UpdateMailingPreferenceDirections.actionGoToPaperlessTermsAndConditions())

    private fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated.
        viewModel.apply {
            billRoute.observe(viewLifecycleOwner, LiveDataObserver(::updateDropdownText))
            selectedPreference.observe(viewLifecycleOwner, LiveDataObserver(::updateFormVisibility))
            alternateAddress.observe(viewLifecycleOwner, LiveDataObserver(::populateAlternateAddress))
            preferenceEnabled.observe(viewLifecycleOwner, LiveDataObserver(::setSaveEnabled))
            loading.observe(viewLifecycleOwner, LiveDataObserver(::setFormEnabled))
            premises.observe(viewLifecycleOwner, LiveDataObserver(::populateDropdown))
            updateResult.observe(viewLifecycleOwner, LiveDataObserver(::handleSubmitState))
            fieldError.observe(viewLifecycleOwner, LiveDataObserver(::showFieldError))
            address.observe(viewLifecycleOwner, LiveDataObserver(::setPaperlessTermsText))
        }
    }

    /**
     * Takes a bill route label and an optional address. For example, ServiceAddress.label paired
     * with a premise address gives the service-address string formatted with that address and
     * label. An unknown label throws IllegalArgumentException.
     */
    private fun updateDropdownText(texts: Pair<String, String?>) {
        val (billRoute, address) = texts
        val titleText = when (billRoute) {
            AlternateAddress.label -> getString(R.string.mailing_preference_alternate_address_item)
            Paperless.label -> getString(R.string.mailing_preference_paperless_item)
            ServiceAddress.label -> getString(
                R.string.mailing_preference_service_address_item,
                address,
                billRoute
            )
            else -> throw IllegalArgumentException("Does not match any BillRoute types")
        }
        // The false argument turns off filtering, so setting the text does not narrow the dropdown
        // list.
        binding.mailingPreferenceDropdown.setText(titleText, false)
    }

    private fun updateFormVisibility(billRoute: String) {
        binding.run {
            // Only the alternate-address choice shows the address form. Only Paperless shows the
            // paperless info, hides the reminder and switches the save text to the enroll string.
            addressForm.root.isVisible = billRoute == AlternateAddress.label
            mailingPreferencePaperlessReminder.isGone = billRoute == Paperless.label
            paperlessInfo.root.isVisible = billRoute == Paperless.label

            val saveButtonText =
                if (billRoute == Paperless.label) R.string.enroll
                else R.string.mailing_preference_save_button
            saveButton.setText(saveButtonText)
        }
    }

    private fun populateAlternateAddress(address: Address) {
        binding.addressForm.bindAddress(address)
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    /**
     * While loading, the dropdown, each direct child of the address form and save are disabled,
     * and the progress bar is shown. When loading ends, save is enabled here even though
     * preferenceEnabled also sets it, so whichever of the two emits last decides.
     */
    private fun setFormEnabled(loading: Boolean) {
        binding.run {
            mailingPreferenceDropdown.isEnabled = !loading

            addressForm.root.children.forEach {
                it.isEnabled = !loading
            }

            saveButton.isEnabled = !loading

            progressBar.root.isVisible = loading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts before the observers are attached. LiveData hands a newly attached
        // observer its latest value, so a result that arrives earlier is still rendered.
        viewModel.loadInitialData()

        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClicked)
            saveButton.setOnClickListener(::onSaveClicked)
            mailingPreferenceDropdown.setOnItemClickListener { parent, v, pos, id ->
                onDropdownItemSelected(
                    parent,
                    v,
                    pos,
                    id
                )
            }
            addressForm.apply {
                setupStateDropdown()
                // Address edits and focus changes go straight to the view model.
                setTextChangeListeners(viewModel::onAddressFieldChanged)
                setFieldFocusListener(viewModel::validateField)
            }
            // A tap anywhere in the terms text opens the paperless terms screen.
            paperlessInfo.paperlessTermsAndConditions.makeWholeTextClickable(::navigateToTerms)
        }

        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before later
        // lifecycle steps use them. If no account component is returned, injection is skipped and
        // the lateinit fields stay unset.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
