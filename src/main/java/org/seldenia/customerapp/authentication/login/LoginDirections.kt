/*
 * Builds the NavDirections for the three navigation actions that leave the login screen. Only the
 * link-account action carries an argument, packed into a Bundle, while the other two use
 * ActionOnlyNavDirections with no arguments.
 */
package org.seldenia.customerapp.authentication.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

abstract class LoginDirections private constructor() {
  private data class LoginToLinkAccount(
    val username: String
  ) : NavDirections {
    override val actionId: Int = R.id.login_to_link_account

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "username" is the argument name the destination reads the value back under.
        result.putString("username", this.username)
        return result
      }
  }

  companion object {
    /**
     * The result is typed as NavDirections, so callers never see the concrete class.
     */
    fun loginToLinkAccount(username: String): NavDirections {
      return LoginToLinkAccount(username)
    }

    fun actionLoginToNeedHelp(): NavDirections = ActionOnlyNavDirections(R.id.login_to_need_help)

    fun actionLoginToSignUp(): NavDirections = ActionOnlyNavDirections(R.id.login_to_sign_up)
  }
}
