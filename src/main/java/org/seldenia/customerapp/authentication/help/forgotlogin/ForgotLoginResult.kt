/*
 * Outcomes of a forgot-login request. Only MultipleUsers carries data: the email and origin needed
 * for the next step.
 */
package org.seldenia.customerapp.authentication.help.forgotlogin

import session.ForgotLoginSource

sealed class ForgotLoginResult {
    object Success : ForgotLoginResult()
    object UndefinedError : ForgotLoginResult()
    data class MultipleUsers(val forgotLoginSource: ForgotLoginSource) : ForgotLoginResult()
    object GenericError : ForgotLoginResult()
}
