/*
 * Reads the required enrolled flag from a navigation argument Bundle into a NavArgs data class.
 */
package app.prepay.enroll

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrePayEnrollManageFragmentArgs(
    val enrolled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrePayEnrollManageFragmentArgs {
            bundle.setClassLoader(PrePayEnrollManageFragmentArgs::class.java.classLoader)
            // The key check is needed because getBoolean yields false for a missing key, which
            // would read as not enrolled.
            if (!bundle.containsKey("enrolled")) {
                throw IllegalArgumentException("Required argument \"enrolled\" is missing and does not have an android:defaultValue")
            }
            return PrePayEnrollManageFragmentArgs(bundle.getBoolean("enrolled"))
        }
    }
}
