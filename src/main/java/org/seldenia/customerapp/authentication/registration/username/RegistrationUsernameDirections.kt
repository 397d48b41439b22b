/*
 * Navigation directions out of the username step. The only action goes to the password step and
 * carries the RegistrationFields as a parcelable under the "fields" key, the key that the next
 * step's arguments read.
 */
package org.seldenia.customerapp.authentication.registration.username

import android.os.Bundle
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.RegistrationFields

/**
 * The private constructor means instances are never made; only the companion's factory is used.
 */
class RegistrationUsernameDirections private constructor() {
  /**
   * Kept private, so callers can only get it as NavDirections through actionToPassword.
   */
  private data class RegistrationUsernameToPassword(
    val fields: RegistrationFields
  ) : NavDirections {
    override val actionId: Int = R.id.registration_username_to_password

    /**
     * A new Bundle is built on each read. Its "fields" key must match the key the receiving
     * arguments class looks up.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("fields", fields)
        return result
      }
  }

  companion object {
    fun actionToPassword(fields: RegistrationFields): NavDirections =
        RegistrationUsernameToPassword(fields)
  }
}
