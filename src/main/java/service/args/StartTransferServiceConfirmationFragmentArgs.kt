/*
 * Rebuilds the confirmation screen's arguments for starting or transferring a service from a
 * Bundle. The arguments are a required ServiceApplication under "serviceApplication" and a
 * required ManageServiceFlow under "flow". Both keys pass the same checks: the key exists, the
 * type is Parcelable or Serializable, and the value is not null. They are checked one after the
 * other, and the first failure throws, so the returned object always has both values.
 */
package service.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.model.ServiceApplication

data class StartTransferServiceConfirmationFragmentArgs(val serviceApplication: ServiceApplication, val flow: ManageServiceFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartTransferServiceConfirmationFragmentArgs {
            // Set before reading so that Parcelable values of custom classes can be unmarshalled
            // from the Bundle.
            bundle.classLoader = StartTransferServiceConfirmationFragmentArgs::class.java.classLoader
            val __serviceApplication: ServiceApplication?
            if (bundle.containsKey("serviceApplication")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceApplication::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceApplication::class.java)
                ) {
                    // If "serviceApplication" holds an object of another class, the cast throws
                    // ClassCastException.
                    __serviceApplication =
                        bundle.get("serviceApplication") as ServiceApplication?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        ServiceApplication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__serviceApplication == null) {
                    throw IllegalArgumentException("Argument \"serviceApplication\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceApplication\" is missing and does not have an android:defaultValue")
            }
            // Reached only when serviceApplication passed. For example, a Bundle holding only
            // "flow" fails with the missing serviceApplication message, and flow is never read.
            val __flow: ManageServiceFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)
                ) {
                    // As above, a wrong type under "flow" throws ClassCastException here.
                    __flow = bundle.get("flow") as ManageServiceFlow?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        ManageServiceFlow::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // The values are passed in declaration order, serviceApplication then flow.
            return StartTransferServiceConfirmationFragmentArgs(__serviceApplication, __flow)
        }
    }

}
