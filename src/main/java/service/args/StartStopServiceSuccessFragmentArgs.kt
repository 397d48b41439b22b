/*
 * Restores the two required arguments of the start/stop service success screen from a Bundle: a
 * ServiceApplication under "serviceApplication" and a ManageServiceFlow under "flow". Each key
 * goes through the same three checks in turn: presence, a Parcelable-or-Serializable type test,
 * then a non-null value. serviceApplication is checked first, so when both keys are missing the
 * error names serviceApplication.
 */
package service.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.model.ServiceApplication

data class StartStopServiceSuccessFragmentArgs(val serviceApplication: ServiceApplication, val flow: ManageServiceFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartStopServiceSuccessFragmentArgs {
            // The class loader is set before either read so that custom Parcelables in the Bundle
            // can be unmarshalled.
            bundle.classLoader = StartStopServiceSuccessFragmentArgs::class.java.classLoader
            val __serviceApplication: ServiceApplication?
            if (bundle.containsKey("serviceApplication")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceApplication::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceApplication::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // rather than give null.
                    __serviceApplication = bundle.get("serviceApplication") as ServiceApplication?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        ServiceApplication::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__serviceApplication == null) {
                    throw IllegalArgumentException("Argument \"serviceApplication\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceApplication\" is missing and does not have an android:defaultValue")
            }
            // flow is only read once serviceApplication has passed every check, because any
            // failure above ends the call first.
            val __flow: ManageServiceFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)
                ) {
                    __flow = bundle.get("flow") as ManageServiceFlow?
                } else {
                    throw java.lang.UnsupportedOperationException(
                        ManageServiceFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order, serviceApplication then flow.
            return StartStopServiceSuccessFragmentArgs(__serviceApplication, __flow)
        }
    }
}
