/*
 * Turns a ManageServiceFlow into navigation actions for the stop, transfer and start service
 * screens. Each companion factory wraps the flow in a private data class. In that class, actionId
 * picks the destination, and the arguments getter packs the flow into a new Bundle under the key
 * "flow" each time it is read. Callers see only the NavDirections interface, so the concrete
 * classes stay hidden.
 */
package org.seldenia.customerapp.account.profile.manageservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R

class ManageServiceDirections private constructor() {
  /**
   * As a data class, two actions holding equal flows compare equal.
   */
  private data class GoToStopService(
    val flow: ManageServiceFlow
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_stop_service

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is made on the ManageServiceFlow class, not on the instance, so every flow takes
      // the same branch. Parcelable wins when the type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
        result.putParcelable("flow", this.flow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
        result.putSerializable("flow", this.flow as Serializable)
      } else {
        // Reached only if ManageServiceFlow implements neither interface. The exception is then
        // thrown whenever arguments is read, not when the action is built.
        throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class GoToTransferService(
    val flow: ManageServiceFlow
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_transfer_service

    override val arguments: Bundle get() {
      val result = Bundle()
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

  private data class GoToStartService(
    val flow: ManageServiceFlow
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_start_service

    override val arguments: Bundle get() {
      val result = Bundle()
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
   * Each factory only constructs the wrapper; no Bundle exists until arguments is read.
   */
  companion object {
    fun toStopService(flow: ManageServiceFlow): NavDirections = GoToStopService(flow)

    fun toTransferService(flow: ManageServiceFlow): NavDirections = GoToTransferService(flow)

    fun toStartService(flow: ManageServiceFlow): NavDirections = GoToStartService(flow)
  }
}
