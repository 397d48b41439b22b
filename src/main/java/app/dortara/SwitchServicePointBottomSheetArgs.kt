/*
 * Rebuilds the switch-service-point sheet's navigation argument from a Bundle. fromBundle requires
 * the "servicePoints" key with a non-null array and throws IllegalArgumentException if either is
 * missing.
 */
package app.dortara

import android.os.Bundle
import org.seldenia.customerapp.account.dortara.ServicePointItem
import androidx.navigation.NavArgs

data class SwitchServicePointBottomSheetArgs (val servicePoints: Array<ServicePointItem>): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchServicePointBottomSheetArgs {
            // The class loader is set so the Bundle can unmarshal the app's own Parcelable
            // classes.
            bundle.classLoader = SwitchServicePointBottomSheetArgs::class.java.classLoader
            var servicePoints: Array<ServicePointItem>?
            val containsServicePoints: Boolean = bundle.containsKey("servicePoints")
            if (containsServicePoints) {
                // Each element is cast, so any element that is not a ServicePointItem throws
                // ClassCastException.
                servicePoints = bundle.getParcelableArray("servicePoints")?.map { it as ServicePointItem }?.toTypedArray()
                if (servicePoints == null) {
                    throw IllegalArgumentException("Argument \"servicePoints\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"servicePoints\" is missing and does not have an android:defaultValue")
            }
            return SwitchServicePointBottomSheetArgs(servicePoints)
        }
    }
}
