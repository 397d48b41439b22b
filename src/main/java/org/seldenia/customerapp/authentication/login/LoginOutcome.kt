/*
 * Login results: a username that needs account linking, or Idle with no follow-up.
 */
package org.seldenia.customerapp.authentication.login

sealed class LoginOutcome {
    data class RequiresLinkAccount(val username: String): LoginOutcome()
    object Idle : LoginOutcome()
}
