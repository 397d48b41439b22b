// Stand-in for the Google Maps renderer (for the app's tests and start command): the Maps module
// that Play services loads into the app to draw SupportMapFragment's map. It is not rebuilt here;
// these Robolectric shadows, registered in robolectric.properties, give the map fragment a plain
// surface and hand getMapAsync a GoogleMap that keeps what the app gives it: markers (position,
// icon, tag), the info window adapter and its click listener, the my-location layer and the camera.
// BitmapDescriptorFactory and CameraUpdateFactory work without the module. A tap on a marker
// ([GoogleMapStandIn.tap]) shows the adapter's info window mid-surface, and a tap on that
// window calls the app's info window click listener, as on a device.
package stubs

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The map fragment: a plain surface with its map, new with each view, handed to every getMapAsync callback. */
@Implements(SupportMapFragment::class)
class MapsStandIn {
    private lateinit var map: GoogleMap

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        map = Shadow.newInstanceOf(GoogleMap::class.java)
        return FrameLayout(inflater.context).also { of(map).surface = it }
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        /** The map that [fragment] shows. */
        fun mapOf(fragment: SupportMapFragment): GoogleMapStandIn = of(Shadow.extract<MapsStandIn>(fragment).map)

        fun of(map: GoogleMap): GoogleMapStandIn = Shadow.extract(map)
    }
}

@Implements(GoogleMap::class)
class GoogleMapStandIn {
    val markers = mutableListOf<Marker>()
    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    private var infoWindowClickListener: GoogleMap.OnInfoWindowClickListener? = null
    private var locationLayer = false

    /** What the camera was last moved to: a LatLngBounds or a LatLng. */
    var camera: Any? = null
        private set

    internal var surface: FrameLayout? = null
    private var infoWindow: Pair<Marker, View>? = null

    /**
     * Only the options' position and icon are kept; a real GoogleMap also applies the title,
     * snippet, anchor, visibility and the other marker options.
     */
    @Implementation
    fun addMarker(options: MarkerOptions): Marker {
        val marker = Shadow.newInstanceOf(Marker::class.java)
        Shadow.extract<MarkerStandIn>(marker).apply {
            map = this@GoogleMapStandIn
            position = options.position
            icon = options.icon
        }
        markers += marker
        return marker
    }

    @Implementation
    fun setInfoWindowAdapter(adapter: GoogleMap.InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    @Implementation
    fun setOnInfoWindowClickListener(listener: GoogleMap.OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    @Implementation
    fun isMyLocationEnabled(): Boolean = locationLayer

    /** As on a device, the my-location layer needs the location permission. */
    @Implementation
    fun setMyLocationEnabled(enabled: Boolean) {
        val context = checkNotNull(surface).context
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) throw SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
        locationLayer = enabled
    }

    /**
     * Only the target is recorded; a real GoogleMap moves the camera and changes what the map
     * shows.
     */
    @Implementation
    fun moveCamera(update: CameraUpdate) {
        camera = CameraUpdateFactoryStandIn.targets[update]
    }

    /** A user's tap on [marker]: its info window, from the app's adapter, shows on the map surface. */
    fun tap(marker: Marker) {
        check(markers.any { it === marker }) { "the marker is not on the map" }
        hideInfoWindow()
        // The app's markers have no title, so without the adapter's view no window shows.
        val adapter = infoWindowAdapter ?: return
        val contents = adapter.getInfoWindow(marker) ?: adapter.getInfoContents(marker) ?: return
        (contents.parent as? ViewGroup)?.removeView(contents)
        val window = FrameLayout(contents.context).apply {
            addView(contents)
            setOnClickListener { infoWindowClickListener?.onInfoWindowClick(marker) }
        }
        // As on a device, where the camera centres the tapped marker, the window shows mid-map.
        checkNotNull(surface).addView(window, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        infoWindow = marker to window
    }

    internal fun hideInfoWindow(marker: Marker? = null) {
        val (shown, window) = infoWindow ?: return
        if (marker != null && shown !== marker) return
        surface?.removeView(window)
        infoWindow = null
    }
}

@Implements(Marker::class)
class MarkerStandIn {
    @RealObject
    private lateinit var marker: Marker
    internal lateinit var map: GoogleMapStandIn
    internal var position: LatLng? = null
    private var tag: Any? = null

    var icon: BitmapDescriptor? = null
        internal set

    @Implementation
    fun getPosition(): LatLng? = position

    @Implementation
    fun getTag(): Any? = tag

    @Implementation
    fun setTag(tag: Any?) {
        this.tag = tag
    }

    @Implementation
    fun hideInfoWindow() = map.hideInfoWindow(marker)

    @Implementation
    fun remove() {
        map.hideInfoWindow(marker)
        map.markers.removeAll { it === marker }
    }
}

@Implements(BitmapDescriptorFactory::class)
class BitmapDescriptorFactoryStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(image))
    }
}

@Implements(CameraUpdateFactory::class)
class CameraUpdateFactoryStandIn {
    companion object {
        internal val targets = WeakHashMap<CameraUpdate, Any>()

        /**
         * The width, height and padding are ignored here, while the real factory uses them to fit
         * the bounds into that area of the map.
         */
        @JvmStatic
        @Implementation
        fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate = update(bounds)

        @JvmStatic
        @Implementation
        fun newLatLng(latLng: LatLng): CameraUpdate = update(latLng)

        private fun update(target: Any): CameraUpdate =
            ReflectionHelpers.callConstructor(
                CameraUpdate::class.java,
                ClassParameter.from(IObjectWrapper::class.java, ObjectWrapper.wrap(target))
            ).also { targets[it] = target }
    }
}
