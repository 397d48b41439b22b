/*
 * Rebuilds the required ManageServiceFlow from a navigation Bundle, throwing
 * IllegalArgumentException when the "flow" key is absent or holds null.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

/**
 * Arguments of the start service account screen: the manage service flow it is part of.
 */
data class StartServiceAccountArgs(val flow: ManageServiceFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartServiceAccountArgs {
            // Setting the class loader first lets the bundle read back a ManageServiceFlow defined
            // in the app.
            bundle.classLoader = StartServiceAccountArgs::class.java.classLoader
            if (!bundle.containsKey("flow")) {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // A value of another type fails the cast with ClassCastException.
            val flow = bundle.get("flow") as ManageServiceFlow?
                ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
            return StartServiceAccountArgs(flow)
        }
    }
}
