package org.seldenia.customerapp.api.authentication

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.prefs.AppPreferences

/**
 * KubAuthenticator adds the bearer token to API requests that require authentication, re-authenticating
 * first when the user is logged in.
 */
class KubAuthenticator(
    private val appPreferences: AppPreferences,
    private val authManager: AuthManager
): Authenticator {
    /**
     * Matching is by method and URL substring, so any URL containing one of these paths matches.
     */
    private val unauthenticatedEndpoints = listOf(
        "POST" to "api/auth/v1/sessions",
        "POST" to "api/auth/v1/users/",
        "POST" to "actions/check-username"
    )

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null gives up on the retry, so the 401 goes back to the caller without a
        // token.
        if (isUnauthenticatedRequest(response.request)) return null

        // This blocks the OkHttp thread until reauthenticateIfNeeded returns, but the refreshed
        // token may not have arrived yet.
        if (appPreferences.isLoggedIn()) runBlocking { authManager.reauthenticateIfNeeded() }

        // A refused request that already carried this token, or no token, is not tried again.
        val token = authManager.accessToken ?: return null
        if (response.request.header("Authorization") == "Bearer $token") return null
        return response
            .request
            .newBuilder()
            .header("Authorization", "Bearer ${authManager.accessToken}")
            .build()
    }

    /**
     * Check if a request can be made without authentication.
     */
    private fun isUnauthenticatedRequest(request: Request): Boolean {
        for (endpoint in unauthenticatedEndpoints) {
            if (request.method == endpoint.first && request.url.toString().contains(endpoint.second)) {
                return true
            }
        }

        // The persons lookup is exempt only when it is a GET that has all three query parameters.
        return request.method == "GET" &&
                request.url.toString().contains("api/cis/v1/persons") &&
                request.url.queryParameterNames.containsAll(listOf("accountId", "billingZipCode", "idNumber"))
    }
}
