/*
 * Builds the outage map screen from a view model scoped to the outages graph and the injected
 * LocationHelper. onViewCreated wires the buttons, starts the map setup and the location request,
 * observes the view model and asks it for map data; each LiveData then drives one part of the
 * screen. Outage markers and premise markers are kept in two lists so that each set can be removed
 * and redrawn on its own when its data changes. Closing a notice records its address in the view
 * model and hides every notice for that address.
 */
package org.seldenia.customerapp.account.outages

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.OutageStatusBinding
import app.listeners.EventDispatcher
import app.location.LocationHelper
import app.model.LocationCoordinates
import app.model.Outage
import app.util.showResourceMessage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import extensions.AppComponentProvider
import extensions.navigate
import javax.inject.Inject
import maps.bitmapDescriptorFromVector
import maps.zoomToFit
import nortario.NortaRioItem
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import outages.OutageInfo
import outages.OutageInfoWindowAdapter

/**
 * The outage map: known outages sized by the customers they affect, the customer's own addresses,
 * the notices of outages at those addresses, and the ways to check a status or report an outage.
 */
class OutagesFragment : Fragment(R.layout.fragment_outages) {

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    @Inject
    lateinit var repository: LocationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by viewBinding(OutageStatusBinding::bind)

    // Shared with the check status screen, which reads the notices this screen loads.
    private val viewModel by navGraphSavedStateViewModels<OutagesViewModel>(R.id.nav_graph_outages) {
        viewModelFactory.create(it)
    }

    /**
     * Looked up on each access, so it is null when no map fragment is present, and every map call
     * is then skipped.
     */
    private val mapFragment: SupportMapFragment?
        get() = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

    private val noticeAdapter = OutageNoticeAdapter(::onNoticeClosed)

    private val outageMarkers = mutableListOf<Marker>()
    private val premiseMarkers = mutableListOf<Marker>()

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate and detached in onDestroy, so the helper follows the fragment's
        // lifetime rather than the view's.
        repository.attachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(OutagesFragment::class.simpleName)
        // The lists outlive the view, so markers from an earlier view are forgotten here before
        // the new map gets any.
        outageMarkers.clear()
        premiseMarkers.clear()

        with(binding) {
            // Back goes through the activity's dispatcher, so registered back callbacks run just
            // as they do for the system back button.
            back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            checkOutageStatusButton.setOnClickListener { navigate(OutageActions.checkOutageStatus()) }
            checkOutageStatusBottomButton.setOnClickListener { navigate(OutageActions.checkOutageStatus()) }
            reportOutageButton.setOnClickListener { navigate(OutageActions.reportOutage()) }
            outageAlerts.adapter = noticeAdapter
            outageAlerts.isVisible = false
            detailViewGroup.isVisible = false
        }

        // getMapAsync delivers the map on the main thread once it is ready; the marker-drawing
        // calls below go through it as well, so each runs whenever the map is available.
        mapFragment?.getMapAsync(::configureMap)
        repository.requestLocation(this, ::updateLocation)
        observeViewModel()
        // Called on every view creation, including a return from the back stack.
        viewModel.fetchMapData()
    }

    override fun onDestroy() {
        repository.detach()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The helper gets this fragment and the result codes, and reports back through
        // updateLocation.
        repository.onRequestPermissionsResult(this, requestCode, grantResults, ::updateLocation)
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner, LiveDataObserver { isLoading ->
            binding.progressBar.root.isVisible = isLoading
        })
        viewModel.outages.observe(viewLifecycleOwner, LiveDataObserver(::showOutages))
        viewModel.selectedPremise.observe(viewLifecycleOwner) { premises ->
            // The status and report actions of the bottom bar need an address of the customer.
            binding.detailViewGroup.isVisible = !premises.isNullOrEmpty()
        }
        viewModel.premiseOutageItems.observe(viewLifecycleOwner, LiveDataObserver(::showPremiseItems))
        viewModel.outageNotices.observe(viewLifecycleOwner, LiveDataObserver(::showNotices))
    }

    private fun configureMap(map: GoogleMap) {
        map.setInfoWindowAdapter(OutageInfoWindowAdapter(requireContext()))
        map.setOnInfoWindowClickListener(::onInfoWindowClick)
        // Tried once when the map is ready; updateLocation tries again after each location result.
        enableMyLocation(map)
    }

    private fun enableMyLocation(map: GoogleMap) {
        try {
            // Throws SecurityException while the location permission is not granted; the map
            // then works without the my-location layer.
            if (!map.isMyLocationEnabled) map.isMyLocationEnabled = true
        } catch (e: SecurityException) { /* Ignore */ }
    }

    private fun updateLocation(location: Location?) {
        // The location value is ignored; each result only retries enabling the my-location layer,
        // which succeeds once the permission is granted.
        mapFragment?.getMapAsync(::enableMyLocation)
    }

    private fun onInfoWindowClick(marker: Marker) {
        // Only premise markers carry a NortaRioItem tag; outage markers carry OutageInfo, so for
        // them this is null and the click only closes the info window.
        val item = marker.tag as? NortaRioItem
        marker.hideInfoWindow()
        // An address without a reported outage offers to report one.
        if (item != null && item.reportedDate == null) {
            navigate(OutageActions.reportOutage())
        }
    }

    private fun showOutages(state: OutagesState) {
        when (state) {
            is OutagesState.Success -> {
                binding.outagesViewGroup.isVisible = true
                // Only Outage entries are kept; anything else in the list is dropped.
                val outages = state.outages.filterIsInstance<Outage>()
                mapFragment?.getMapAsync { map -> addOutageMarkers(map, outages) }
            }
            OutagesState.Empty -> {
                binding.outagesViewGroup.isVisible = false
                requireContext().showResourceMessage(R.string.outage_map_error)
            }
        }
    }

    private fun addOutageMarkers(map: GoogleMap, outages: List<Outage>) {
        // Old outage markers are removed from the map first, so repeated Success states do not
        // stack markers.
        outageMarkers.forEach { it.remove() }
        outageMarkers.clear()
        val ctx = requireContext()
        // Outages at LocationCoordinates.INVALID get no marker and do not count toward the camera
        // fit.
        val located = outages.filter { it.coordinates != LocationCoordinates.INVALID }
        located.forEach { outage ->
            val size = OutageSize.of(outage.customerCount)
            val options = MarkerOptions()
                .position(outage.coordinates.toLatLng())
                .icon(ctx.bitmapDescriptorFromVector(size.iconResId))
            // addMarker can return null, and then the outage has no marker to tag or to remove
            // later.
            map.addMarker(options)?.let { marker ->
                marker.tag = outage.toOutageInfo(size)
                outageMarkers += marker
            }
        }
        // The customer's addresses take the camera once they are shown.
        if (premiseMarkers.isEmpty()) {
            map.zoomToFit(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, points = located.map { it.coordinates.toLatLng() })
        }
    }

    private fun Outage.toOutageInfo(size: OutageSize): OutageInfo {
        // The view model splits the reported time into a date and time pair, which fill the two
        // format arguments.
        val reported = reportedAt?.let { viewModel.formatDateAndTime(it) }
        return OutageInfo(
            customersAffected = getString(R.string.outage_customers, customerCount),
            outageMapMessage = outageMapMessage,
            iconColor = ContextCompat.getColor(requireContext(), size.colorResId),
            reportedDetail = reported?.let { (date, time) -> getString(R.string.reported_outage, date, time) },
            estimatedRestoreDetail = estimatedRestore?.let {
                getString(R.string.estimated_restore_status, viewModel.formatRestoreDetail(it, ertRangeWidth ?: 0))
            },
            ertProvided = ertProvided,
        )
    }

    private fun showPremiseItems(items: List<NortaRioItem>) {
        // Dismissed notices are remembered only while one of the addresses still has an outage.
        if (items.none { it.reportedDate != null } && viewModel.hasAddresses()) {
            viewModel.clearAddresses()
        }
        // Runs after the possible clear, so it sees the store as just updated.
        viewModel.updateLocalOutages()
        mapFragment?.getMapAsync { map -> addPremiseMarkers(map, items) }
    }

    private fun addPremiseMarkers(map: GoogleMap, items: List<NortaRioItem>) {
        premiseMarkers.forEach { it.remove() }
        premiseMarkers.clear()
        val ctx = requireContext()
        val located = items.filter { it.coordinates != LocationCoordinates.INVALID }
        located.forEach { item ->
            val icon = if (item.reportedDate != null) R.drawable.ic_outage_marker else R.drawable.ic_address_marker
            val options = MarkerOptions()
                .position(item.coordinates.toLatLng())
                .icon(ctx.bitmapDescriptorFromVector(icon))
            map.addMarker(options)?.let { marker ->
                marker.tag = item
                premiseMarkers += marker
            }
        }
        // Refits whenever at least one address is located, replacing any earlier outage fit;
        // addOutageMarkers skips its own fit once premise markers exist.
        map.zoomToFit(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, points = located.map { it.coordinates.toLatLng() })
    }

    private fun showNotices(notices: List<NortaRioItem>) {
        noticeAdapter.submitList(notices)
        binding.outageAlerts.isVisible = notices.isNotEmpty()
    }

    private fun onNoticeClosed(notice: NortaRioItem) {
        // Stored in the view model, so the dismissal is kept when the view is rebuilt.
        viewModel.addAddress(notice.address)
        // Filters the list already shown instead of asking the view model, removing every notice
        // for that address at once.
        showNotices(noticeAdapter.currentList.filter { it.address != notice.address })
    }

    private fun LocationCoordinates.toLatLng() = LatLng(latitude, longitude)

    /**
     * The marker sizes of the map legend, by the most customers each one covers.
     */
    private enum class OutageSize(
        val maxCustomers: Int,
        @ColorRes val colorResId: Int,
        @DrawableRes val iconResId: Int
    ) {
        Smallest(10, R.color.smallest_affected, R.drawable.ic_outage_smallest),
        Small(50, R.color.small_affected, R.drawable.ic_outage_small),
        Medium(100, R.color.medium_affected, R.drawable.ic_outage_medium),
        Large(500, R.color.large_affected, R.drawable.ic_outage_large),
        Largest(Int.MAX_VALUE, R.color.largest_affected, R.drawable.ic_outage_largest);

        companion object {
            /**
             * values() are in declaration order, so the first match is the smallest size that
             * fits; Largest's Int.MAX_VALUE matches every count, so first never throws and
             * negative counts get Smallest.
             */
            fun of(customerCount: Int) = values().first { customerCount <= it.maxCustomers }
        }
    }
}
