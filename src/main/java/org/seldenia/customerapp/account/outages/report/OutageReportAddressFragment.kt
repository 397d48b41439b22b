/*
 * Lets the customer choose the outage address in one of three ways picked by a radio group: a
 * dropdown of their service addresses, the same dropdown filled by a submitted search, or a list
 * of premises near a location from LocationHelper. Every pick goes to the OutageReportViewModel
 * shared by the report graph, and only its addressSelected LiveData enables the next button.
 * Switching the option first clears the view model's selection and both text fields.
 * LocationHelper is bound from onCreate to onDestroy, across view recreations, and permission
 * results are routed back to it.
 */
package org.seldenia.customerapp.account.outages.report

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.AddressSearchBinding
import app.listeners.EventDispatcher
import app.location.LocationHelper
import app.outage.report.PremiseAdapter
import app.ui.makeWholeTextClickable
import app.util.callPhone
import app.util.showResourceMessage
import extensions.AppComponentProvider
import extensions.navigate
import extensions.popBackStack
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

/**
 * First step of reporting an outage: the address, picked from the customer's service addresses,
 * found by a search, or chosen among the addresses near the current location.
 */
class OutageReportAddressFragment : Fragment(R.layout.fragment_outage_report_address) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(AddressSearchBinding::bind)

    // Scoped to the report graph, so the detail screen reads the address chosen here.
    private val viewModel by navGraphSavedStateViewModels<OutageReportViewModel>(R.id.nav_graph_report_outage) {
        viewModelFactory.create(it)
    }

    /**
     * Rebuilt on each premises emission and kept so that returning to the service address option
     * restores it. It is null until the first emission.
     */
    private var serviceAddressAdapter: PremiseAdapter? = null
    /**
     * Holds the latest non-empty search results, so returning to the search option shows them
     * again. An empty search keeps the previous adapter.
     */
    private var searchResultAdapter: ArrayAdapter<String>? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields and the factory used lazily
        // by viewModel are ready for later callbacks. If accountComponent returns null nothing is
        // injected, and the first use of a field throws UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHelper.attachFragment(this)
    }

    override fun onDestroy() {
        locationHelper.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(OutageReportAddressFragment::class.simpleName)

        with(binding) {
            toolbar.setNavigationOnClickListener { popBackStack(R.id.nav_graph_report_outage, true) }
            gasLeakExplanation.makeWholeTextClickable { onGasLeakPhoneClicked() }
            addressSelectionGroup.setOnCheckedChangeListener { _, checkedId -> onAddressOptionSelected(checkedId) }
            addressSearch.setOnQueryTextListener(searchListener)
            outageAddressList.setOnItemClickListener(::onOutageAddressClicked)
            // Every text change reaches checkSelectedAddress, including changes made by item picks
            // and by setText. A null Editable is turned into an empty string.
            outageAddressList.doAfterTextChanged { viewModel.checkSelectedAddress(it?.toString().orEmpty()) }
            nearbyAddressesList.setOnItemClickListener { parent, _, position, _ ->
                viewModel.selectNearbyPremise(parent.getItemAtPosition(position) as String)
            }
            nextButton.isEnabled = false
            nextButton.setOnClickListener { navigate(OutageReportDetailDirections.actionToOutageReportDetail()) }

            // Applies the option checked when the view is made, since the listener only hears
            // later changes. With nothing checked the id is NO_ID and every section is hidden.
            showAddressOption(addressSelectionGroup.checkedRadioButtonId)
        }

        observeViewModel()
        viewModel.setUpAddress()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationHelper.onRequestPermissionsResult(this, requestCode, grantResults, ::onLocationFound)
    }

    private fun observeViewModel() {
        // A new adapter is made for every list, but it replaces the dropdown's adapter only while
        // the service option is checked. Otherwise showAddressOption attaches it when that option
        // is chosen.
        viewModel.premises.observe(viewLifecycleOwner) { premises ->
            serviceAddressAdapter = PremiseAdapter(requireContext(), premises)
            if (binding.serviceAddressButton.isChecked) {
                binding.outageAddressList.setAdapter(serviceAddressAdapter)
            }
        }
        viewModel.nearbyPremises.observe(viewLifecycleOwner) { premises ->
            binding.nearbyAddressesList.setAdapter(PremiseAdapter(requireContext(), premises))
            // An empty nearby list still replaces the old one. It is reported with the same
            // message used for a search with no results.
            if (premises.isEmpty()) {
                requireContext().showResourceMessage(R.string.outage_location_search_error)
            }
        }
        viewModel.addressSelected.observe(viewLifecycleOwner, LiveDataObserver { isSelected ->
            binding.nextButton.isEnabled = isSelected
        })
    }

    private fun onAddressOptionSelected(checkedId: Int) {
        // The view model is cleared and both texts are emptied with filtering off, so an address
        // picked under one option never counts under another.
        viewModel.clearSelection()
        with(binding) {
            outageAddressList.setText("", false)
            nearbyAddressesList.setText("", false)
        }
        showAddressOption(checkedId)
        // Only the current location option asks for a location. The same onLocationFound callback
        // is also handed over in onRequestPermissionsResult.
        if (checkedId == R.id.use_current_location_button) {
            locationHelper.requestLocation(this, ::onLocationFound)
        }
    }

    private fun showAddressOption(checkedId: Int) {
        with(binding) {
            addressSearch.isVisible = checkedId == R.id.search_by_address_button
            outageAddressLayout.isVisible = checkedId == R.id.search_by_address_button ||
                checkedId == R.id.service_address_button
            nearbyAddressesLayout.isVisible = checkedId == R.id.use_current_location_button
            when (checkedId) {
                R.id.service_address_button -> outageAddressList.setAdapter(serviceAddressAdapter)
                R.id.search_by_address_button -> outageAddressList.setAdapter(searchResultAdapter)
            }
        }
    }

    private fun onOutageAddressClicked(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val address = parent.getItemAtPosition(position) as String
        // The dropdown is shared, so the checked option decides whether the pick is a search
        // result or one of the customer's addresses.
        if (binding.searchByAddressButton.isChecked) {
            viewModel.selectSearchResult(address)
        } else {
            viewModel.selectAddress(address)
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Null or blank queries only drop focus. Returning true tells SearchView the submit
            // was handled, so it runs no default search of its own.
            if (!query.isNullOrBlank()) searchAddress(query)
            binding.addressSearch.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean = false
    }

    private fun searchAddress(query: String) {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // the result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first value is taken; a flow that completes without one gives an empty
            // list.
            val results = viewModel.searchAddress(query).firstOrNull().orEmpty()
            if (results.isEmpty()) {
                requireContext().showResourceMessage(R.string.outage_location_search_error)
                return@launch
            }
            val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, results)
            searchResultAdapter = adapter
            with(binding.outageAddressList) {
                // The old text is cleared without filtering and the list is opened at once, so the
                // results show without the user typing.
                setText("", false)
                setAdapter(adapter)
                showDropDown()
            }
        }
    }

    private fun onLocationFound(location: Location) {
        viewModel.findAddress(location.latitude, location.longitude)
    }

    private fun onGasLeakPhoneClicked() {
        requireContext().callPhone(getString(R.string.csr_phone_number))
    }
}
