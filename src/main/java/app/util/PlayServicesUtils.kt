/*
 * Thin wrappers over the GoogleApiAvailability singleton. The status code from checkAvailability
 * is the input to isUserResolvableError and getErrorDialog, so the usual order is to check, test
 * whether the user can resolve it, then show the dialog.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play services can be used, and the dialog that lets the user fix it when not.
 */
object PlayServicesUtils {

    /**
     * ConnectionResult.SUCCESS when Play services are available, otherwise the error code.
     */
    fun checkAvailability(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    /**
     * True when the user can fix the status, so a dialog from getErrorDialog is worth showing.
     */
    fun isUserResolvableError(statusCode: Int): Boolean =
        GoogleApiAvailability.getInstance().isUserResolvableError(statusCode)

    /**
     * The result of the dialog comes back to onActivityResult under errorRequestCode.
     */
    fun getErrorDialog(activity: Activity, statusCode: Int, errorRequestCode: Int): Dialog? =
        GoogleApiAvailability.getInstance().getErrorDialog(activity, statusCode, errorRequestCode)

    /**
     * Fragment form: the result goes to the fragment's onActivityResult, and null means no dialog
     * exists for the code.
     */
    fun getErrorDialog(fragment: Fragment, statusCode: Int, errorRequestCode: Int): Dialog? =
        GoogleApiAvailability.getInstance().getErrorDialog(fragment, statusCode, errorRequestCode)
}
