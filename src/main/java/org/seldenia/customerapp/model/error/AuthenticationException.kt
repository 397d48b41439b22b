package org.seldenia.customerapp.model.error

/**
 * Represents an authentication attempt that was unsuccessful.
 * @param message the optional reason why authentication was not successful
 */
class AuthenticationException(message: String? = null) : Exception(message)
