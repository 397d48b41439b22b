/*
 * Gets the device's last known location for a fragment, asking for fine location permission first
 * when needed. The caller attaches an Activity or Fragment to create the fused location client,
 * then calls requestLocation. It forwards the permission result to onRequestPermissionsResult with
 * the same callback, and both paths end in requestLocationUpdates. AppPreferences records that the
 * permission was asked, which changes what later calls do. Before attach, or after detach,
 * location requests do nothing.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.fragment.app.Fragment
import app.prefs.AppPreferences
import app.util.PermissionUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import logging.AppLogger

class LocationHelper(private val appPreferences: AppPreferences) {

    private val permission = Manifest.permission.ACCESS_FINE_LOCATION
    private var locationProvider: FusedLocationProviderClient? = null

    fun requestLocation(fragment: Fragment, onLocationFound: (Location) -> Unit) {
        val context = fragment.requireContext()

        if (PermissionUtils.hasPermission(context, permission)) {
            //we have the location permissions
            requestLocationUpdates(fragment.requireContext(), onLocationFound)
        } else {
            // If the permission was asked before and no rationale should be shown, neither branch
            // runs, so no prompt appears and no location is delivered.
            if (!appPreferences.hasPermissionRequest(permission)) {
                //we haven't asked for permission yet
                fragment.requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
                //we asked but the user denied our permission, but it is not final yet
                fragment.requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            }
        }

    }

    fun onRequestPermissionsResult(
        fragment: Fragment, requestCode: Int,
        grantResults: IntArray, onLocationFound: (Location) -> Unit
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // This is recorded for every result with this code, granted or not, so later
            // requestLocation calls go to the rationale branch.
            appPreferences.addPermissionRequest(permission)
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                //user has allowed the location permissions, request the actual location update
                requestLocationUpdates(fragment.requireContext(), onLocationFound)
            } else {
                //user has denied the permission
                AppLogger.log("Location request denied")
            }
        }


    }

    private fun requestLocationUpdates(context: Context, onLocationFound: (Location) -> Unit) {
        if (PermissionUtils.hasLocationPermissions(context)) {
            // Only the cached last location is read, and only once. A null client or a null
            // location delivers nothing to the callback.
            locationProvider?.lastLocation?.apply {

                addOnSuccessListener { location ->
                    if (location != null) notifyLocation(onLocationFound, location)
                }
            }
        }
    }

    private fun notifyLocation(locationListener: (Location) -> Unit, location: Location) {
        locationListener(location)
    }

    fun detach() {
        locationProvider = null
    }

    fun attachFragment(fragment: Fragment) {
        attach(fragment.requireActivity())
    }

    fun attach(activity: Activity) {
        locationProvider = LocationServices.getFusedLocationProviderClient(activity)
    }

    companion object {
        /**
         * This code is matched in onRequestPermissionsResult, and results with any other code are
         * ignored.
         */
        const val PERMISSION_REQUEST_CODE = 11
    }
}
