/*
 * Answers whether permissions are already granted, through ContextCompat.checkSelfPermission;
 * nothing here asks the user.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Checks of runtime permissions the app has been granted.
 */
object PermissionUtils {

    /**
     * True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Either precision is enough to read the last known location.
     */
    fun hasLocationPermissions(context: Context): Boolean =
        hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
}
