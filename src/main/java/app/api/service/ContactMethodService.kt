/*
 * Declares create, read, update and delete calls for contact methods under the notification API.
 * All paths begin with a slash, so they resolve from the host root. The collection calls keep a
 * trailing slash, while the single-item calls put the contact id in its place.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.ContactMethodBody
import org.seldenia.customerapp.api.model.response.ContactMethodResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ContactMethodService {

    companion object {
        private const val CONTACT_ID = "contactId"
    }

    /**
     * Deletion yields NetworkResult<Unit>, so callers learn only the outcome and get no payload.
     */
    @DELETE("/api/notification/v1/contact-methods/{$CONTACT_ID}")
    suspend fun deleteContactMethod(@Path(CONTACT_ID) contactId: String): NetworkResult<Unit>

    @POST("/api/notification/v1/contact-methods/")
    suspend fun createContactMethod(@Body contactMethodBody: ContactMethodBody): NetworkResult<ContactMethodResponse>

    @PUT("/api/notification/v1/contact-methods/{$CONTACT_ID}")
    suspend fun updateContactMethod(
        @Path(CONTACT_ID) contactId: String,
        @Body contactMethodBody: ContactMethodBody
    ): NetworkResult<ContactMethodResponse>

    @GET("/api/notification/v1/contact-methods/")
    suspend fun getContactMethods(): NetworkResult<ContactMethodResponse>
}
