package org.seldenia.customerapp.api.authentication

import com.squareup.moshi.JsonClass

/**
 * AuthConfig
 *
 * @property authUri Uri used to initiate authentication.
 * @property tokenUri Uri used to request tokens.
 * @property endSessionUri Uri used to end the authenticated session.
 * @property clientId OIDC identifier for the client app.
 */
@JsonClass(generateAdapter = true)
data class AuthConfig(
    val authUri: String = "",
    val tokenUri: String = "",
    val endSessionUri: String = "",
    val clientId: String = ""
) {
    /**
     * Empty companion so extension members can be attached to AuthConfig from outside the class.
     */
    companion object
}
