// Stand-in for the device's location (for the app's tests and start command): the fused location
// provider that Play services runs on the device. It is not rebuilt here; this Robolectric shadow,
// registered in robolectric.properties, makes LocationServices.getFusedLocationProviderClient hand
// out a client whose last location is [LocationStandIn.location], a setting (the system property
// stubs.location, "latitude,longitude") that by default lies in downtown Seldenia, near the seed's
// premises. The app asks for nothing else of the client.
package stubs

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class LocationStandIn {
    companion object {
        /** Where the device is. */
        var location: Location = (System.getProperty("stubs.location") ?: "35.9612,-83.9215").split(',').let { (lat, lon) ->
            Location("fused").apply {
                latitude = lat.trim().toDouble()
                longitude = lon.trim().toDouble()
            }
        }

        /**
         * Only the Activity overload is replaced, and every client method but getLastLocation()
         * throws here, unlike the real client.
         */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { client, method, args ->
                when {
                    // Always a copy of the set location, with no permission check; the real call
                    // needs location permission and can yield null.
                    method.name == "getLastLocation" && args.isNullOrEmpty() -> Tasks.forResult(Location(location))
                    method.name == "equals" -> client === args?.get(0)
                    method.name == "hashCode" -> System.identityHashCode(client)
                    method.name == "toString" -> "LocationStandIn client"
                    else -> throw UnsupportedOperationException("The location stand-in has no ${method.name}")
                }
            } as FusedLocationProviderClient
    }
}
