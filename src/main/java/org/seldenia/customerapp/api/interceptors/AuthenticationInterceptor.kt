package org.seldenia.customerapp.api.interceptors

import app.auth.isExempt
import app.prefs.AppPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.seldenia.customerapp.api.authentication.AuthManager

class AuthenticationInterceptor(
    private val appPreferences: AppPreferences,
    private val authManager: AuthManager,
) : Interceptor {
    /**
     * Exempt requests also get the Authorization header, but they never wait on reauthentication.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The token is read here first; a request that triggers a refresh below gets the
        // refreshed token once reauthentication has finished.
        val newRequest = request.newBuilder().header("Authorization", "Bearer ${authManager.accessToken}").build()
        return if (newRequest.isExempt()) chain.proceed(request = newRequest) else chain.proceed(
            when (appPreferences.isLoggedIn()) {
                true -> {
                    // Runs only when auto-login is enabled; otherwise the current token is sent
                    // without a refresh check.
                    runBlocking {
                        // Blocks the calling thread until reauthentication has finished.
                        authManager.reauthenticateIfNeeded()
                    }
                    newRequest.newBuilder().header("Authorization", "Bearer ${authManager.accessToken}").build()
                }

                else -> {
                    newRequest
                }
            }
        )
    }
}
