/*
 * Declares user-settings GET and PUT calls that send no body and return nothing.
 */
package app.api.auth

import retrofit2.http.GET
import retrofit2.http.PUT

interface ApiConfig {

    @GET("/api/auth/v1/user-settings/")
    suspend fun getUserSettings()

    @PUT("/api/auth/v1/user-settings/")
    suspend fun updateUserSettings()
}
