package org.seldenia.customerapp.authentication.login

import android.os.Bundle
import e1.a_2
import e1.f1_2
import org.seldenia.customerapp.R

/**
 * The private constructor means this class is only used through its companion factories.
 */
abstract class LoginDirections private constructor() {
  /**
   * Carries the username to the link-account destination under the "username" key.
   */
  private data class LoginToLinkAccount(
    val username: String
  ) : f1_2 {
    private val actionId: Int = R.id.login_to_link_account

    override fun a(): Int = actionId

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("username", this.username)
        return result
      }
  }

  companion object {
    /**
     * The result is typed as f1_2, so callers never see the concrete class.
     */
    fun loginToLinkAccount(username: String): f1_2 {
      return LoginToLinkAccount(username)
    }

    fun actionLoginToNeedHelp(): f1_2 = a_2(R.id.login_to_need_help)

    fun actionLoginToSignUp(): f1_2 = a_2(R.id.login_to_sign_up)
  }
}
