/*
 * Runs the address step of the start and transfer service flows: the user searches for a premise,
 * picks a suggestion or submits text, and presses next. Typed queries go to the view model, which
 * returns suggestion strings that are shown through a cursor adapter. Choosing a suggestion
 * resubmits it as the query, which leads to premise selection. View model LiveData then drives the
 * loading state, the next button, the duplicate and commercial dialogs, and navigation. The view
 * model lives in the manage-service graph's back stack entry, so it outlives this view and is
 * shared across that graph.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import android.app.SearchManager
import android.content.Context
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.service.isStart
import app.account.service.isTransfer
import app.listeners.EventDispatcher
import app.prefs.AppPreferences
import app.util.DialogUtils
import app.util.ViewInflater
import extensions.AppComponentProvider
import common.NavigationHelper
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import navigation.StartServiceArgs
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent.DropoffScreen
import org.seldenia.customerapp.core.view.observeQuery

/**
 * Screen that allows user to search address and start new service.
 */
class StartServiceAddressFragment : Fragment(R.layout.fragment_start_service_address) {

    /**
     * Valid only while a view exists, because the delegate calls requireView; reading it before
     * onViewCreated or after the view is destroyed throws.
     */
    private val binding by BindingDelegate()
    private val args by navArgs<StartServiceArgs>()
    /**
     * Resolved on first use, and getBackStackEntry throws if the manage-service graph is not on
     * the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }

    // Scoped to the manage-service navigation graph and created with its saved state handle.
    private val viewModel: StartServiceAddressViewModel by createViewModelLazy(
        StartServiceAddressViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
                /**
                 * The cast holds only if viewModelFactory.create returns a
                 * StartServiceAddressViewModel, and the key and requested class are ignored.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Injection must finish before onViewCreated first reads viewModel, since the factory producer
     * reads the lateinit viewModelFactory at that point.
     */
    override fun onAttach(context: Context) {
        // If no account component is returned, nothing is injected and the first use of an
        // injected field throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, while the graph-scoped view model may already exist from an
        // earlier view.
        viewModel.setUp(args.flow)

        binding.toolbar.setNavigationOnClickListener { onNavigateUp() }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClicked(it) }

        // Any flow other than Start gets the transfer title here, unlike the Idle navigation
        // branch, which has a third fallback title.
        val flowTitle = when (args.flow) {
            ManageServiceFlow.Start -> getString(R.string.start_your_service)
            else -> getString(R.string.transfer_your_service)
        }
        binding.toolbar.title = flowTitle

        // The preference chooses which charge-amount string is put into the charge message.
        val chargeAmount =
            if (appPreferences.isShowNewConnectionFee) getString(R.string.start_service_charge_amount_thirty_five)
            else getString(R.string.start_service_charge_amount_forty)
        binding.startChargeInfo.text = getString(R.string.start_service_charge, chargeAmount)

        // The observation runs in the view lifecycle's scope, so it stops when this view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Submit reads the live query text, and a null query becomes an empty string before
            // selection.
            binding.startAddressSearch.observeQuery(
                onSubmit = { viewModel.selectPremise(binding.startAddressSearch.query?.toString() ?: "") },
                onQueryChanged = { viewModel.searchAddress(it) },
                onSuggestionsChanged = { showSuggestions(it) }
            )
        }

        // This listener sits on the inner text field, so validation runs on every text change,
        // separately from observeQuery; if the field is not found, no validation is attached.
        binding.startAddressSearch.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.validateAddress(s.toString())
                }
            })

        binding.nextButton.setOnClickListener { onNextClicked() }

        setupSuggestions()
        observeViewModel()
    }

    /**
     * Observers are tied to the view lifecycle, so each recreated view registers a fresh set and
     * the old set is dropped.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver { onLoadingChanged(it) })
        viewModel.addressMatch.observe(viewLifecycleOwner, LiveDataObserver { onAddressMatchChanged(it) })
        viewModel.duplicatePremise.observe(viewLifecycleOwner, LiveDataObserver { showExistingServiceMessage(it) })
        viewModel.inactivePremise.observe(viewLifecycleOwner, LiveDataObserver { showCommercialDialog(it) })
        viewModel.navigation.observe(viewLifecycleOwner, LiveDataObserver { onNavigation(it) })
    }

    private fun setupSuggestions() {
        // The adapter starts with no cursor and maps the suggestion text column into the
        // item_dropdown view; showSuggestions supplies its cursors.
        val adapter = SimpleCursorAdapter(
            context,
            R.layout.item_dropdown,
            null,
            arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1),
            intArrayOf(R.id.item_dropdown),
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        binding.startAddressSearch.suggestionsAdapter = adapter
        binding.startAddressSearch.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Returning true keeps highlighting a suggestion from rewriting the query text.
            override fun onSuggestionSelect(position: Int): Boolean = true
            override fun onSuggestionClick(position: Int): Boolean {
                // Column 1 is SUGGEST_COLUMN_TEXT_1 in the cursor built by showSuggestions, and
                // column 0 is the row id.
                return if (binding.startAddressSearch.suggestionsAdapter.cursor.moveToPosition(position)) {
                    val cursor = binding.startAddressSearch.suggestionsAdapter.cursor
                    val suggestion = if (cursor.isNull(1)) null else cursor.getString(1)
                    // A missing row or null text returns false, which leaves the click to
                    // SearchView's default handling.
                    if (suggestion != null) {
                        // setQuery with submit true fires onSubmit, which selects the premise.
                        binding.startAddressSearch.setQuery(suggestion, true)
                        true
                    } else false
                } else false
            }
        })
    }

    private fun showSuggestions(premises: List<String>) {
        // The adapter needs the _ID column. For example, ["A", "B"] becomes the rows (0, "A") and
        // (1, "B"), and an empty list yields an empty cursor that clears the dropdown.
        val cursor = MatrixCursor(arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1))
        premises.forEachIndexed { index, s -> cursor.addRow(arrayOf<Any>(index, s)) }
        // changeCursor also closes the previous cursor.
        binding.startAddressSearch.suggestionsAdapter.changeCursor(cursor)
    }

    /**
     * While loading, the button is disabled. When loading ends, the current query is revalidated
     * so the button reflects the address match instead of just being re-enabled.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBar.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.nextButton.isEnabled = !isLoading
        if (!isLoading) {
            viewModel.validateAddress(binding.startAddressSearch.query.toString())
        }
    }

    /**
     * Both this and onLoadingChanged write isEnabled, so whichever runs last sets the button
     * state.
     */
    private fun onAddressMatchChanged(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
    }

    /**
     * A false value is ignored, so only true shows the message.
     */
    private fun showExistingServiceMessage(duplicate: Boolean) {
        if (duplicate) {
            DialogUtils.showResourceMessage(requireContext(), R.string.start_service_existing_service)
        }
    }

    /**
     * Only true opens the dialog, and only the positive button opens the commercial link.
     */
    private fun showCommercialDialog(inactive: Boolean) {
        if (inactive) {
            DialogUtils.showResourceDialog(
                requireContext(),
                message = R.string.start_service_commercial_message,
                positiveText = R.string.yes,
                negativeText = R.string.cancel,
                positiveAction = { openCommercialUrl() }
            )
        }
    }

    private fun openCommercialUrl() {
        ViewInflater.openUrl(requireContext(), R.string.start_service_commercial_url)
    }

    /**
     * The two navigation states carry the current flow forward. Idle sends the user to an
     * interrupt screen titled by flow, falling back to the generic manage title.
     */
    private fun onNavigation(state: ServiceApplicationState) {
        when (state) {
            is ServiceApplicationState.AccountSelectionNeeded -> NavigationHelper.navigate(
                this,
                StartServiceDirections.toStartServiceAccount(flow = args.flow)
            )

            is ServiceApplicationState.ApprovalProcessed -> NavigationHelper.navigate(
                this,
                StartServiceDirections.toDatePicker(flow = args.flow)
            )

            ServiceApplicationState.Idle -> {
                val title = when {
                    args.flow.isStart -> R.string.start_your_service
                    args.flow.isTransfer -> R.string.transfer_your_service
                    else -> R.string.manage_your_service
                }
                NavigationHelper.navigate(this, StartServiceDirections.toInterrupt(title))
            }
        }
    }

    /**
     * Transfer maps to the transfer flow and start-address screen, and every other flow is
     * recorded as start with the plain address screen.
     */
    private fun trackDropoff() {
        val localFlow = if (args.flow.isTransfer) AnalyticsManageServiceFlow.TRANSFER
        else AnalyticsManageServiceFlow.START
        val dropoffScreen = if (args.flow.isTransfer) DropoffScreen.SELECT_START_ADDRESS
        else DropoffScreen.SELECT_ADDRESS
        analyticsHandler.dispatchEvent(ManageServiceDropoffEvent.create(localFlow, dropoffScreen))
    }

    /**
     * Both exits record a drop-off event before leaving.
     */
    private fun onNavigateUp() {
        trackDropoff()
        NavigationHelper.navigateUp(this)
    }

    /**
     * The clicked item is not checked, so any menu item goes to the profile screen and the handler
     * reports it as consumed.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        trackDropoff()
        NavigationHelper.navigate(this, R.id.fragment_profile)
        return true
    }

    private fun onNextClicked() {
        // The keyboard is hidden before the view model acts on the click.
        ViewInflater.hideKeyboard(this)
        viewModel.onNextClicked()
    }
}
