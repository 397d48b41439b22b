/*
 * Reads the required "flow" argument for the start/stop service address-and-date screen out of a
 * Bundle. fromBundle throws IllegalArgumentException when the key is absent or holds null. It
 * throws UnsupportedOperationException if ManageServiceFlow is neither Parcelable nor
 * Serializable, so a returned instance never lacks its flow.
 */
package service.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

data class StartStopServiceAddressAndDateFragmentArgs (
    val flow: ManageServiceFlow
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartStopServiceAddressAndDateFragmentArgs {
            // Setting the class loader before any read lets a custom Parcelable stored under
            // "flow" be unmarshalled.
            bundle.classLoader =
                StartStopServiceAddressAndDateFragmentArgs::class.java.classLoader
            val __flow: ManageServiceFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java)
                ) {
                    // If the stored object is some other type, this cast throws ClassCastException
                    // rather than returning null.
                    __flow =
                        bundle.get("flow") as org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return StartStopServiceAddressAndDateFragmentArgs(__flow)
        }
    }
}
