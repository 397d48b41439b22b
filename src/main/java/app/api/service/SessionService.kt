/*
 * Declares the session calls: logging in with a body, ending the current session, and getting a
 * fiber portal link.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CreateSessionBody
import org.seldenia.customerapp.api.model.response.SessionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionService {
    companion object {
        private const val REDIRECT = "redirect"
    }

    /**
     * The Cache-Control header defaults to no-cache, so caches revalidate instead of reusing a
     * stored reply to the login.
     */
    @POST("api/auth/v1/sessions")
    suspend fun createSession(
        @Body body: CreateSessionBody,
        @Header("Cache-Control") cache: String = "no-cache"
    ): NetworkResult<SessionResponse>

    @DELETE("api/auth/v1/sessions/current")
    suspend fun deleteCurrentSession(): NetworkResult<Unit>

    /**
     * redirect defaults to false and is then sent as redirect=false. The reply body is read as a
     * String.
     */
    @GET("api/auth/v1/sessions/fiber-login")
    suspend fun getFiberPortalLink(@Query(REDIRECT) redirect: Boolean = false): NetworkResult<String>
}
