/*
 * Supplies the transfer-related navigation actions: to the terms screen with the current flow, to
 * the success screen with the submitted ServiceApplication plus the flow, and to an interrupt
 * screen with a title resource. Each direction rebuilds its argument Bundle from its own
 * data-class values every time arguments is read, and the keys written here are the names the
 * destinations read back.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.model.ServiceApplication

object TransferDirections {
    fun toStartTransferTerms(flow: ManageServiceFlow): NavDirections =
            ToStartTransferTerms(flow)

    fun toStartTransferServiceSuccess(
            serviceApplication: ServiceApplication,
            flow: ManageServiceFlow,
    ): NavDirections {
        return ToStartTransferServiceSuccess(
                serviceApplication = serviceApplication,
                flow = flow,
        )
    }

    /**
     * titleRes is passed through as a plain Int without any check, so any value, including 0,
     * reaches the destination under "title".
     */
    fun toInterrupt(titleRes: Int): NavDirections =
            ToInterrupt(titleRes)

    private data class ToStartTransferTerms(
            val flow: ManageServiceFlow
    ) : NavDirections {
        override val actionId: Int = R.id.to_start_transfer_terms

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    // Uses the same class-based check as the other directions; the flow lands
                    // under "flow", which the terms screen reads as viewModel.flow.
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

    /**
     * serviceApplication is private, so it is reachable only through arguments, though it still
     * takes part in equals and hashCode.
     */
    private data class ToStartTransferServiceSuccess(
            private val serviceApplication: ServiceApplication,
            val flow: ManageServiceFlow,
    ) : NavDirections {
        override val actionId: Int = R.id.to_start_transfer_service_success

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    // serviceApplication goes to putParcelable without a cast, which compiles only
                    // if ServiceApplication is Parcelable, so this branch is the one taken.
                    Parcelable::class.java.isAssignableFrom(ServiceApplication::class.java) -> {
                        bundle.putParcelable("serviceApplication", serviceApplication)
                    }
                    Serializable::class.java.isAssignableFrom(ServiceApplication::class.java) -> {
                        bundle.putSerializable("serviceApplication", serviceApplication as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(ServiceApplication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                when {
                    // The flow is packed after serviceApplication, so if the first block throws,
                    // no Bundle is returned at all.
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

    /**
     * Unlike the other directions, this one has no type check: the Int goes straight into the
     * Bundle with putInt.
     */
    private data class ToInterrupt(val title: Int) : NavDirections {
        override val actionId: Int = R.id.to_interrupt
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putInt("title", title)
            }
    }
}
