/*
 * OkHttp interceptor that appends the AuthTokenHolder value as an extra header to each outgoing
 * request when a token is present; otherwise the request passes through unchanged.
 */
package network.auth

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var httpRequest = chain.request()
        // The stored value is added as a complete header line
        AuthTokenHolder.token?.let { authToken ->
            val authenticatedHeader = httpRequest.headers.newBuilder()
                .add(authToken)
                .build()
            httpRequest = httpRequest.newBuilder()
                .headers(authenticatedHeader)
                .build()
        }
        // Forwards the request, rebuilt or not, down the chain.
        return chain.proceed(httpRequest)
    }
}
