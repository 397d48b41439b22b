/*
 * Shows payment locations as markers on a map and lets the user open directions to one of them. On
 * view creation the fragment asks LocationHelper for the device location and asks the view model
 * to load locations. That view model is scoped to the payment-locations navigation graph. Each
 * observed list is drawn as markers with a type-specific icon, and every marker is tagged with its
 * PaymentLocation. Tapping a marker's info window reads that tag back, dispatches an analytics
 * event and opens the native map app. Injection happens in onAttach, before onCreate attaches the
 * location helper.
 */
package org.seldenia.customerapp.account.locations.payment

import app.listeners.EventDispatcher
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import events.PaymentLocationAnalyticsEvent
import extensions.AppComponentProvider
import extensions.popBackStack
import app.location.LocationHelper
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import fenrifen.PaymentLocationInfoWindow as PaymentLocationsMapStyle
import maps.bitmapDescriptorFromVector
import maps.zoomToFit
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.event.getdirections.GetDirectionsType
import app.binding.LocationOptionsBinding as FragmentFenriFenBinding
import org.seldenia.customerapp.model.PaymentLocation
import app.util.openNativeMap
import app.util.showResourceMessage
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class FenriFenFragment : Fragment(R.layout.fragment_payment_locations) {

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * The binding is cached as a tag on the fragment's view, so a bind happens once per new view
     * rather than on every access.
     */
    private val bindingDelegate = ViewBindingDelegate(this)
    private val binding: FragmentFenriFenBinding by bindingDelegate

    /**
     * The view model is stored in the back stack entry of the payment-locations graph, so
     * destinations inside that graph share one instance and it outlives this fragment's view.
     */
    private val navGraph by lazy { findNavController().getBackStackEntry(R.id.nav_graph_payment_locations) }
    private val viewModel by createViewModelLazy(
        FenriFenViewModel::class,
        { navGraph.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navGraph, navGraph.arguments ?: Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The cast is unchecked because the factory always returns a
                    // FenriFenViewModel whatever class is requested.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * Null when the map child fragment is absent, in which case showing locations and moving the
     * camera do nothing.
     */
    private val mapFragment: SupportMapFragment?
        get() = (childFragmentManager.findFragmentById(R.id.map)) as SupportMapFragment?

    class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentFenriFenBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentFenriFenBinding {
            // The tag key comes from the property name, and a recreated view has no tag yet, so
            // its first access binds afresh.
            val value = fragment.view?.getTag(property.name.hashCode())
            if (value is FragmentFenriFenBinding) return value
            return FragmentFenriFenBinding.bind(fragment.requireView()).apply {
                fragment.requireView().setTag(property.name.hashCode(), this)
            }
        }
    }

    private fun configureMap(map: GoogleMap) {
        val ctx = requireContext()
        map.setInfoWindowAdapter(PaymentLocationsMapStyle(ctx))
        // The listener is on the info window, not the marker, so directions open only after the
        // info window is shown and then tapped.
        map.setOnInfoWindowClickListener(this::onMarkerClick)
    }

    private fun onMarkerClick(marker: Marker) {
        // The tag is set in addMarkers; a marker without a PaymentLocation tag is ignored.
        val location = marker.tag as? PaymentLocation ?: return
        val type = when (PaymentLocation.LocationType.fromLabel(location.locationType)) {
            PaymentLocation.LocationType.PaySiteKiosk -> GetDirectionsType.PAYSITE_KIOSK
            PaymentLocation.LocationType.KubCustomerServiceCenter -> GetDirectionsType.CUSTOMER_SERVICE_CENTER
            PaymentLocation.LocationType.InStoreBillPay -> GetDirectionsType.STORE_BILL_PAY
            // Unrecognised labels fall back to the in-store bill pay type, which matches the icon
            // getMarkerIcon picks for them.
            PaymentLocation.LocationType.Unknown -> GetDirectionsType.STORE_BILL_PAY
        }
        analyticsHandler.dispatchEvent(PaymentLocationAnalyticsEvent.getDirections(type))
        requireContext().openNativeMap(location.coordinates)
    }

    private fun getMarkerIcon(paymentLocation: PaymentLocation): Int {
        return when (PaymentLocation.LocationType.fromLabel(paymentLocation.locationType)) {
            PaymentLocation.LocationType.PaySiteKiosk -> R.drawable.ic_payment_location_marker_kiosks
            PaymentLocation.LocationType.KubCustomerServiceCenter -> R.drawable.ic_payment_location_marker_cust_service
            PaymentLocation.LocationType.InStoreBillPay -> R.drawable.ic_payment_location_marker_in_store
            PaymentLocation.LocationType.Unknown -> R.drawable.ic_payment_location_marker_in_store
        }
    }

    private val onNavigateClick = View.OnClickListener {
        // Pops the whole payment-locations graph, its start destination included, because
        // inclusive is true.
        popBackStack(R.id.nav_graph_payment_locations, true)
    }

    private val onInfoClick = View.OnClickListener {
        it.context.showResourceMessage(R.string.payment_locations_information)
    }

    private fun observeLocations() {
        // Observers are bound to the view lifecycle, so a recreated view registers again and
        // LiveData redelivers the latest value to it.
        viewModel.locations.observe(viewLifecycleOwner, EventObserver<List<PaymentLocation>> { showLocations(it) })
        viewModel.error.observe(viewLifecycleOwner, EventObserver<Unit> { requireContext().showResourceMessage(R.string.general_error) })
    }

    private fun showLocations(locations: List<PaymentLocation>) {
        // The map is obtained asynchronously, so markers are added only once it is ready.
        mapFragment?.getMapAsync { map -> addMarkers(locations, map) }
    }

    private fun addMarkers(locations: List<PaymentLocation>, map: GoogleMap) {
        // Positions keep the order of locations, which lets the marker loop below pair each
        // location with positions[index].
        val positions = locations.map { LatLng(it.coordinates.latitude, it.coordinates.longitude) }
        // The full screen width and height are passed as the area within which every position
        // should fit.
        map.zoomToFit(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, points = positions)
        configureMap(map)
        try {
            // Enabling the my-location layer throws SecurityException when location permission is
            // not granted; the map then shows locations without the user's position.
            map.isMyLocationEnabled = true
        } catch (e: SecurityException) { /* Ignore */ }
        locations.forEachIndexed { index, location ->
            map.addMarker(createMarkerOptions(location, positions[index]))?.tag = location
        }
    }

    private fun createMarkerOptions(paymentLocation: PaymentLocation, latLng: LatLng): MarkerOptions {
        val ctx = requireContext()
        val bitmap = ctx.bitmapDescriptorFromVector(getMarkerIcon(paymentLocation))
        return MarkerOptions().position(latLng).icon(bitmap)
    }

    private fun updateLocation(location: Location?) {
        mapFragment?.getMapAsync { map -> map.moveCameraTo(location) }
    }

    private fun GoogleMap.moveCameraTo(location: Location?) {
        try {
            // Checked first so the layer is switched on only once; the same SecurityException rule
            // applies as in addMarkers.
            if (!isMyLocationEnabled) isMyLocationEnabled = true
        } catch (e: SecurityException) { /* Ignore */ }
        // A null location leaves the camera where it is, for example where zoomToFit placed it.
        if (location != null) {
            val camera = CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            moveCamera(camera)
        }
    }

    override fun onDestroyView() {
        locationHelper.detach()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards permission results to the helper, with updateLocation as the callback that
        // receives the location.
        locationHelper.onRequestPermissionsResult(this, requestCode, grantResults, this::updateLocation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(FenriFenFragment::class.simpleName)
        binding.back.setOnClickListener(onNavigateClick)
        binding.infoIcon.setOnClickListener(onInfoClick)
        // updateLocation and the marker load finish independently, so the camera move and
        // zoomToFit can happen in either order.
        locationHelper.requestLocation(this, this::updateLocation)
        // Starts a new repository load each time the view is created, even when the shared view
        // model already holds locations.
        viewModel.getMarkers()
        observeLocations()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before onCreate uses locationHelper; if the
        // component is null, nothing is injected.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHelper.attachFragment(this)
    }
}
