/*
 * Declares the Retrofit suspend calls for the auth user endpoints: checking a username, creating a
 * user, linking an account, updating and fetching a user, and sending a username or a password
 * reset. Every call except getUser sends a UserBody as its request body, and each result comes
 * back wrapped in NetworkResult.
 */
package app.api.auth

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.UserBody
import org.seldenia.customerapp.api.model.response.LinkAccountResponse
import org.seldenia.customerapp.api.model.response.SessionResponse
import org.seldenia.customerapp.api.model.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiClient {

    @POST("api/auth/v1/users/actions/check-username")
    suspend fun checkUsername(
        @Body body: UserBody): NetworkResult<Unit>

    @POST("api/auth/v1/users/")
    suspend fun createUser(
        @Body body: UserBody
    ): NetworkResult<LinkAccountResponse>

    /**
     * The username argument fills the path segment, and the response type is the same
     * LinkAccountResponse that createUser returns.
     */
    @POST("api/auth/v1/users/{username}/actions/link-account")
    suspend fun linkAccount(
        @Path("username") username: String,
        @Body body: UserBody
    ): NetworkResult<LinkAccountResponse>

    @PUT("api/auth/v1/users/{username}/")
    suspend fun updateUser(
        @Path("username") username: String,
        @Body body: UserBody
    ): NetworkResult<UserResponse>

    @POST("api/auth/v1/users/actions/send-username")
    suspend fun sendUsername(
        @Body body: UserBody
    ): NetworkResult<Unit>

    @POST("api/auth/v1/users/actions/reset-password")
    suspend fun resetPassword(
        @Body body: UserBody
    ): NetworkResult<Unit>

    /**
     * This call returns SessionResponse, not the UserResponse that updateUser returns.
     */
    @GET("api/auth/v1/users/{username}/")
    suspend fun getUser(
        @Path("username") username: String,
    ): NetworkResult<SessionResponse>
}
