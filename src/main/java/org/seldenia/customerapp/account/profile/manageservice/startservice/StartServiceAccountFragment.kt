/*
 * Lets the customer choose between an existing account and a new one when starting or transferring
 * a service, and feeds each choice into a view model shared across the manage-service navigation
 * graph. The radio buttons, the dropdown text and account ids arriving through
 * getAccountIdLiveData all end in selectAccount or startNewAccount. Observers on the view model
 * then drive the loading state, the Next button, the account picker and the move to the date
 * picker or interrupt screen. Injection runs in onAttach, and setUp runs before any listener or
 * observer is attached.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import app.account.ui.getAccountIdLiveData
import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.seldenia.customerapp.core.viewbinding.viewBinding
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import javax.inject.Inject
import navargs.StartServiceAccountArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.binding.StartAccountBinding as FragmentStartServiceAccountBinding
import app.ui.getTextString
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

class StartServiceAccountFragment :
    Fragment(R.layout.fragment_start_service_account) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(FragmentStartServiceAccountBinding::bind)

    private val navArgs by navArgs<StartServiceAccountArgs>()

    /**
     * Scoped to nav_graph_manage_service, so other destinations in that graph share this instance
     * and it outlives this fragment; the factory lambda reads the injected viewModelFactory.
     */
    private val viewModel by navGraphSavedStateViewModels<StartServiceAccountViewModel>(
        R.id.nav_graph_manage_service
    ) {
        viewModelFactory.create(it)
    }

    /**
     * Replaced by each emission of the account items.
     */
    private var accounts: Array<AccountItem> = emptyArray()

    //region LifeCycle

    override fun onStart() {
        super.onStart()
        // An account id delivered here is both selected in the view model and shown in the
        // dropdown. onStop removes this observer, so each start registers exactly one.
        getAccountIdLiveData()?.observe(
            viewLifecycleOwner,
            LiveDataObserver { accountId ->
                viewModel.selectAccount(accountId)
                binding.startAccountSelectionDropdown.setText(accountId)
            }
        )
    }

    override fun onStop() {
        // Clears every observer this lifecycle owner holds on that live data, not only the one
        // added in onStart.
        getAccountIdLiveData()?.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewModel.setUp()

        with(binding) {
            toolbar.setNavigationOnClickListener {
                navigateUp()
            }
            // Records a dropoff before jumping to the profile; returning true marks the menu click
            // as handled.
            toolbar.setOnMenuItemClickListener {
                trackDropoff()
                navigate(R.id.fragment_profile)

                true
            }
            // Any flow other than Start gets the transfer title.
            toolbar.title = when (navArgs.flow) {
                ManageServiceFlow.Start -> getString(R.string.start_your_service)
                else -> getString(R.string.transfer_your_service)
            }
            // For an existing account, re-selects whatever id the dropdown currently shows, or an
            // empty string if it shows none.
            startAccountRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    binding.startAccountExisting.id -> {
                        binding.startAccountSelectionLayout.isVisible = true
                        viewModel.selectAccount(
                            binding.startAccountSelectionDropdown.getTextString().orEmpty()
                        )
                    }
                    binding.startAccountNew.id -> {
                        binding.startAccountSelectionLayout.isVisible = false
                        viewModel.startNewAccount()
                    }
                }
            }
            nextButton.setOnClickListener {
                viewModel.onNextClicked()
            }
        }
        observeViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val checkedId = binding.startAccountRadioGroup.checkedRadioButtonId

        // -1 means no radio button is checked, so there is nothing to push back into the view
        // model.
        if (checkedId == -1) return
        restoreSelection(checkedId)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach; if no component is returned, the lateinit fields are never
        // set.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    //endregion

    //region Utils

    private fun trackDropoff() {
        // Always reports the START flow and the SELECT_ACCOUNT screen, whatever navArgs.flow
        // holds.
        analyticsHandler.dispatchEvent(
            ManageServiceDropoffEvent.create(
                AnalyticsManageServiceFlow.START,
                ManageServiceDropoffEvent.DropoffScreen.SELECT_ACCOUNT
            )
        )
    }

    // if the fragment gets recreated due process recreation restore
    // the current selection
    private fun restoreSelection(checkedId: Int) {
        // Mirrors the radio listener but leaves the dropdown's visibility to the restored view
        // state.
        when (checkedId) {
            binding.startAccountExisting.id -> {
                viewModel.selectAccount(
                    binding.startAccountSelectionDropdown.getTextString().orEmpty()
                )
            }
            binding.startAccountNew.id -> {
                viewModel.startNewAccount()
            }
        }
    }

    //endregion

    //region ViewModel

    private fun observeViewModel() = with(viewModel) {
        // While loading, Next and both choices are disabled. Once loading ends, updateCanProceed
        // recomputes whether Next may be enabled, because this observer has just enabled it
        // unconditionally.
        getLoadingLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver { isLoading ->
                binding.progressBar.root.isVisible = isLoading
                binding.nextButton.isEnabled = !isLoading
                binding.startAccountExisting.isEnabled = !isLoading
                binding.startAccountNew.isEnabled = !isLoading
                binding.startAccountSelectionLayout.isEnabled = !isLoading

                // if loading is done, ensure proceed still consistent
                if (!isLoading) {
                    viewModel.updateCanProceed()
                }
            }
        )
        // Both this observer and the loading observer write nextButton.isEnabled, so whichever
        // emits last decides.
        getNewAccountLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver { enableContinue ->
                binding.nextButton.isEnabled = enableContinue
            }
        )
        getAccountItemsLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver { items ->
                accounts = items
                // The picker opens only when there are two or more accounts. With zero or one, no
                // click listener is attached, and one set earlier is not removed.
                if (items.size > 1) {
                    binding.startAccountSelectionDropdown.setOnClickListener {
                        navigate(
                            ManageServiceDirections.toAccountPicker(
                                accounts = items
                            )
                        )
                    }
                }
            }
        )
        getNavigationLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // ApprovalProcessed continues to the date picker with the current flow; every
                // other state goes to the interrupt screen.
                when (it) {
                    is ServiceApplicationState.ApprovalProcessed ->
                        navigate(
                            ManageServiceDirections.toDatePicker(
                                flow = navArgs.flow
                            )
                        )
                    else ->
                        navigate(
                            ManageServiceDirections.toInterrupt(
                                title = R.string.start_your_service
                            )
                        )
                }
            }
        )

        getSelectedAccountIdLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // "NEW" marks the new-account choice and any other value is an account id, set
                // without triggering dropdown filtering. Checking a radio button also fires the
                // change listener set in onViewCreated, which calls back into the view model.
                if (it == "NEW") {
                    binding.startAccountNew.isChecked = true
                } else {
                    binding.startAccountSelectionDropdown.setText(it, false)
                    binding.startAccountExisting.isChecked = true
                }
            }
        )
    }

    //endregion
}
