/*
 * Lists analytics screens, each paired with a display name string.
 */
package org.seldenia.customerapp.analytics

enum class Screen(val screenName: String) {
  Login("Login"),
  ForgotUsername("Forgot Username"),
  ResetPassword("Reset Password"),
  Registration("Registration")
}
