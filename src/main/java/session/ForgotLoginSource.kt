package session

import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

/**
 * The email address a login recovery was asked for and the flow it was asked from.
 */
data class ForgotLoginSource(
    val emailAddress: String,
    val from: ForgotLoginOrigin
)
