/*
 * Builds the navigation actions that leave the stop-service screen: companion factories wrap their
 * arguments in private NavDirections data classes, whose arguments getter packs those values into
 * a Bundle under fixed keys. ToInterrupt stores its title as an Int, while ToStopServiceSuccess
 * picks Parcelable or Serializable storage by checking each declared class at runtime. If neither
 * applies, reading arguments throws UnsupportedOperationException.
 */
package org.seldenia.customerapp.account.profile.manageservice.stopservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.model.ServiceApplication

class StopServiceFragmentDirections private constructor() {
  private data class ToInterrupt(
    val title: Int
  ) : NavDirections {
    override val actionId: Int = R.id.to_interrupt

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments.
        val result = Bundle()
        result.putInt("title", this.title)
        return result
      }
  }

  private data class ToStopServiceSuccess(
    val serviceApplication: ServiceApplication,
    val flow: ManageServiceFlow
  ) : NavDirections {
    override val actionId: Int = R.id.to_stop_service_success

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check inspects the declared class, not the instance, so every call takes the same
        // branch; Parcelable is tried first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ServiceApplication::class.java)) {
          result.putParcelable("serviceApplication", this.serviceApplication as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceApplication::class.java)) {
          result.putSerializable("serviceApplication", this.serviceApplication as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceApplication::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // ManageServiceFlow follows the same order under the key flow.
        if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The constructor is private, so these factories are the only way to obtain the actions.
   */
  companion object {
    public fun toStopServiceSuccess(serviceApplication: ServiceApplication,
        flow: ManageServiceFlow): NavDirections = ToStopServiceSuccess(serviceApplication, flow)

    public fun toInterrupt(title: Int): NavDirections = ToInterrupt(title)
  }
}
