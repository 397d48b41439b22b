/*
 * Holds the three string arguments a navigation destination receives and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order and throws IllegalArgumentException at the
 * first one that is absent or maps to null. So a bundle missing both servicePointId and
 * utilityCode fails on servicePointId.
 */
package billing.usage

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsageDetailsWebViewFragmentArgs(
    val selectedPremiseId: String,
    val servicePointId: String,
    val utilityCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsageDetailsWebViewFragmentArgs {
            // The class loader is set before any read, so values in the bundle are unparcelled
            // with this class's loader.
            bundle.setClassLoader(UsageDetailsWebViewFragmentArgs::class.java.classLoader)
            val __selectedPremiseId : String?
            if (bundle.containsKey("selectedPremiseId")) {
                __selectedPremiseId = bundle.getString("selectedPremiseId")
                if (__selectedPremiseId == null) {
                    throw IllegalArgumentException("Argument \"selectedPremiseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPremiseId\" is missing and does not have an android:defaultValue")
            }
            val __servicePointId : String?
            if (bundle.containsKey("servicePointId")) {
                __servicePointId = bundle.getString("servicePointId")
                if (__servicePointId == null) {
                    throw IllegalArgumentException("Argument \"servicePointId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"servicePointId\" is missing and does not have an android:defaultValue")
            }
            val __utilityCode : String?
            if (bundle.containsKey("utilityCode")) {
                __utilityCode = bundle.getString("utilityCode")
                if (__utilityCode == null) {
                    throw IllegalArgumentException("Argument \"utilityCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"utilityCode\" is missing and does not have an android:defaultValue")
            }
            // Each local is checked for null above, so all three smart-cast to String here.
            return UsageDetailsWebViewFragmentArgs(__selectedPremiseId, __servicePointId, __utilityCode)
        }
    }

}
