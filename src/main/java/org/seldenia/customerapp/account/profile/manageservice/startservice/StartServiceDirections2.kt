/*
 * Builds navigation actions for the start-service flow. Each companion factory wraps its values in
 * a private data class. That class's actionId names the navigation action, and its arguments
 * getter packs the values into a Bundle under fixed string keys. For each argument type, the
 * getter tries Parcelable first, then Serializable, and throws UnsupportedOperationException if
 * the type is neither.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.model.ServiceApplication

abstract class StartServiceDirections2 {
    companion object {
        /**
         * Returns only the NavDirections interface, so callers cannot read the wrapped fields
         * back. The private data class still compares equal when its two values are equal.
         */
        fun toConfirmation(
            serviceApplication: ServiceApplication,
            flow: ManageServiceFlow
        ): NavDirections = ToConfirmation(serviceApplication, flow)

        fun toBillingDetail(
            billingOption: StartServiceBillingOptions
        ): NavDirections = ToBillingDetail(billingOption)
    }

    private data class ToConfirmation(
        val serviceApplication: ServiceApplication,
        val flow: ManageServiceFlow
    ) : NavDirections {
        override val actionId: Int = R.id.to_Confirmation

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The test is on the declared class, not on the runtime object, so the branch
                // taken is fixed for the type. If the type implements both interfaces, Parcelable
                // wins.
                if (Parcelable::class.java.isAssignableFrom(ServiceApplication::class.java)) {
                    bundle.putParcelable("serviceApplication", this.serviceApplication as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceApplication::class.java)) {
                    bundle.putSerializable("serviceApplication", this.serviceApplication as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ServiceApplication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The flow argument gets the same choice. The receiving destination has to read
                // the keys "serviceApplication" and "flow" exactly as written here.
                if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
                    bundle.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
                    bundle.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ManageServiceFlow::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // does not affect later reads.
                return bundle
            }
    }

    private data class ToBillingDetail(
        val billingOption: StartServiceBillingOptions
    ) : NavDirections {
        override val actionId: Int = R.id.to_billing_detail

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The single billingOption value goes through the same
                // Parcelable-then-Serializable choice, under the key "billingOption".
                if (Parcelable::class.java.isAssignableFrom(StartServiceBillingOptions::class.java)) {
                    bundle.putParcelable("billingOption", this.billingOption as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StartServiceBillingOptions::class.java)) {
                    bundle.putSerializable("billingOption", this.billingOption as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        StartServiceBillingOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
