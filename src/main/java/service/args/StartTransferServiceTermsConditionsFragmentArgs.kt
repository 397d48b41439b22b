/*
 * Reads the terms-and-conditions screen's one required argument, a ManageServiceFlow stored under
 * "flow", from a Bundle. fromBundle throws IllegalArgumentException if the key is absent or maps
 * to null. It throws UnsupportedOperationException if the flow type implements neither Parcelable
 * nor Serializable, so every returned instance has a non-null flow.
 */
package service.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

data class StartTransferServiceTermsConditionsFragmentArgs(val flow: ManageServiceFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartTransferServiceTermsConditionsFragmentArgs {
            // Assigning this class loader before reading lets a custom Parcelable under "flow" be
            // unmarshalled.
            bundle.classLoader =
                StartTransferServiceTermsConditionsFragmentArgs::class.java.classLoader
            val __flow: ManageServiceFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow::class.java)
                ) {
                    // A stored value of some other class makes this cast throw ClassCastException
                    // rather than yield null.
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
            return StartTransferServiceTermsConditionsFragmentArgs(__flow)
        }
    }
}
