package org.seldenia.customerapp.api.interceptors

import app.auth.isUnauthorized
import app.auth.requiresAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.seldenia.customerapp.api.authentication.AuthManager

/**
 * this interceptor handle errors related to authentication/authorization. It will refresh the token if needed
 */
class AuthenticationErrorInterceptor(
    private val authManager: AuthManager
) : Interceptor {
    /**
     * Only one retry is made: the second response is returned as is, so a request that is still
     * unauthorized after reauthentication reaches the caller without another refresh.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // If the response is unauthorized we want to try to refresh the token
        if (chain.request().requiresAuth() && response.isUnauthorized()) {
            runBlocking {
                // Blocks the calling thread until reauthentication has finished.
                authManager.reauthenticateIfNeeded()
            }
            // We can retry the request
            val newRequest = chain
                .request()
                .newBuilder()
                .header("Authorization", "Bearer ${authManager.accessToken}")
                .build()
            // The first response is closed before proceeding again, and the header is read
            // after reauthentication so the retry carries the refreshed token.
            response.close()
            return chain.proceed(newRequest)
        }
        return response
    }

}
