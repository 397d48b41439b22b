/*
 * Restores the contact-info screen's single required argument, a ManageServiceFlow kept under
 * "flow", from a Bundle. A missing key or a null value ends in IllegalArgumentException. A flow
 * type that is neither Parcelable nor Serializable ends in UnsupportedOperationException, so any
 * instance returned carries a real flow.
 */
package service.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

data class StartStopServiceContactInfoFragmentArgs(val flow: ManageServiceFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartStopServiceContactInfoFragmentArgs {
            // The class loader must be set before the read, or a custom Parcelable under "flow"
            // could not be unmarshalled.
            bundle.classLoader = StartStopServiceContactInfoFragmentArgs::class.java.classLoader
            val __flow: ManageServiceFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java)
                ) {
                    // A value of another type under "flow" makes this cast throw
                    // ClassCastException instead of producing null.
                    __flow = bundle.get("flow") as org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow?
                } else {
                    throw java.lang.UnsupportedOperationException(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return StartStopServiceContactInfoFragmentArgs(__flow)
        }
    }
}
