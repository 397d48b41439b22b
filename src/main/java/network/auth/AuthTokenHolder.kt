/*
 * One process-wide, mutable slot for the authorization header value.
 */
package network.auth

/**
 * Holds the header line that AuthHeaderInterceptor adds to each request; null adds none.
 */
object AuthTokenHolder {
    var token: String? = null
}
