/*
 * Supplies the start-service navigation actions: billing options and start service both carry a
 * ManageServiceFlow under the key "flow", while final bill address passes nothing. Each direction
 * that carries a flow rebuilds its Bundle on every read of arguments, so the flow held in the data
 * class is its only state; as data classes, two directions with equal flows compare equal.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

object StartServiceDirections {
    fun toBillingOptions(flow: ManageServiceFlow): NavDirections =
            ToBillingOptions(flow)

    fun toStartService(flow: ManageServiceFlow): NavDirections =
            ToStartService(flow)

    fun toFinalBillAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.to_final_bill_address)

    /**
     * Holds the flow for the billing-options destination, which reads it back from the "flow" key.
     */
    private data class ToBillingOptions(
            val flow: ManageServiceFlow
    ) : NavDirections {
        override val actionId: Int = R.id.to_billing_options

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java) -> {
                        bundle.putParcelable("flow", this.flow as Parcelable)
                    }
                    // Reached only when ManageServiceFlow is not Parcelable; an enum flow would
                    // land here, since every Kotlin enum is Serializable.
                    Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java) -> {
                        bundle.putSerializable("flow", this.flow)
                    }
                    else -> {
                        throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    /**
     * Packs the flow exactly as ToBillingOptions does and differs only in the action id, so any
     * change to how the flow is stored has to be repeated in each such direction class.
     */
    private data class ToStartService(
            val flow: ManageServiceFlow
    ) : NavDirections {
        override val actionId: Int = R.id.to_start_service

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java) -> {
                        bundle.putParcelable("flow", this.flow as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java) -> {
                        bundle.putSerializable("flow", this.flow)
                    }
                    else -> {
                        throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }
}
