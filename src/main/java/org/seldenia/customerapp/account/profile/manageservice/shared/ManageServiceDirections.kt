/*
 * Supplies the navigation actions that leave the manage-service screen: one to contact info that
 * carries the current ManageServiceFlow, and one that opens the address switcher with no
 * arguments. The flow travels in the Bundle that ToContactInfo builds each time arguments is read.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

object ManageServiceDirections {
    fun toContactInfo(flow: ManageServiceFlow): NavDirections =
            ToContactInfo(flow)

    fun showAddressSwitcher(): NavDirections =
            ActionOnlyNavDirections(R.id.show_address_switcher)

    private data class ToContactInfo(
            val flow: ManageServiceFlow
    ) : NavDirections {
        override val actionId: Int = R.id.to_contact_info

        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                when {
                    // The test is on the ManageServiceFlow class, not on the value, so every
                    // instance takes the same branch; a flow type that is neither Parcelable nor
                    // Serializable fails only when arguments is read.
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
