/*
 * Builds the navigation action from the email step to the username step, carrying the registration
 * fields under the "fields" argument key. Callers can only get an action through the companion
 * factory, because the outer constructor and the action class are both private.
 */
package org.seldenia.customerapp.authentication.registration.email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.RegistrationFields

class RegistrationEmailDirections private constructor() {
  private data class RegistrationEmailToUsername(
    val fields: RegistrationFields
  ) : NavDirections {
    override val actionId: Int = R.id.registration_email_to_username

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class rather than the instance, so the same branch is
        // taken on every call; if RegistrationFields implements neither interface, reading
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(RegistrationFields::class.java)) {
          result.putParcelable("fields", fields as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationFields::class.java)) {
          result.putSerializable("fields", fields as Serializable)
        } else {
          throw UnsupportedOperationException(RegistrationFields::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToUsername(fields: RegistrationFields): NavDirections =
        RegistrationEmailToUsername(fields)
  }
}
