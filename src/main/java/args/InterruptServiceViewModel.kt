/*
 * Reads navigation arguments from a Bundle: the int under the required title key becomes
 * serviceType.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the manage service interrupt screen: the string resource id of the flow's title,
 * passed under "title".
 */
data class InterruptServiceViewModel(val serviceType: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterruptServiceViewModel {
            bundle.classLoader = InterruptServiceViewModel::class.java.classLoader
            // Checked first because getInt returns 0 for a missing key; a missing key instead
            // fails with IllegalArgumentException.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return InterruptServiceViewModel(bundle.getInt("title"))
        }
    }
}
