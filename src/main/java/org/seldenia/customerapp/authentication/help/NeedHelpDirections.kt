/*
 * Builds the navigation actions that leave the need-help screen. Registration, new service and
 * account deletion are plain action IDs with no arguments. The forgot-password and forgot-username
 * routes carry a ForgotLoginOrigin, which the private direction classes pack into a Bundle under
 * the key "from" when the navigation component reads the arguments.
 */
package org.seldenia.customerapp.authentication.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

abstract class NeedHelpDirections {
  companion object Factory {
    fun registration(): NavDirections = ActionOnlyNavDirections(R.id.need_help_to_registration)

    fun startNewService(): NavDirections = ActionOnlyNavDirections(R.id.need_help_to_start_new_service)

    fun accountDeletion(): NavDirections = ActionOnlyNavDirections(R.id.need_help_to_account_deletion)

    fun forgotPassword(from: ForgotLoginOrigin): NavDirections = NeedHelpToForgotPassword(from)

    fun forgotUsername(from: ForgotLoginOrigin): NavDirections = NeedHelpToForgotUsername(from)
  }

  private data class NeedHelpToForgotPassword(
    val from: ForgotLoginOrigin,
  ) : NavDirections {
    override val actionId = R.id.need_help_to_forgot_password

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared type ForgotLoginOrigin, not on the runtime value, so
        // every instance takes the same branch. An enum takes the Serializable branch because Java
        // enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
          result.putSerializable("from", this.from as java.io.Serializable)
        } else {
          // This is thrown from the getter, so a type that fits neither branch fails only when
          // navigation reads the arguments, not when the direction is created.
          throw UnsupportedOperationException(ForgotLoginOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NeedHelpToForgotUsername(
    val from: ForgotLoginOrigin,
  ) : NavDirections {
    override val actionId = R.id.need_help_to_forgot_username

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ForgotLoginOrigin::class.java)) {
          result.putSerializable("from", this.from as java.io.Serializable)
        } else {
          throw UnsupportedOperationException(ForgotLoginOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
