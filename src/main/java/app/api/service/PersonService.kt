/*
 * Declares a person search, a read, an update and a skip-project-help action. Every call except
 * the search addresses the person by id in the path.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.UpdatePersonBody
import org.seldenia.customerapp.api.model.response.PersonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonService {
    companion object {
        private const val PERSON_ID = "personId"
    }

    /**
     * The Kotlin names differ from the query names: accountNumber goes out as accountId, zipCode
     * as billingZipCode and ssn as idNumber, and all three are sent.
     */
    @GET("api/cis/v1/persons")
    suspend fun getPersons(
        @Query("accountId") accountNumber: String,
        @Query("billingZipCode") zipCode: String,
        @Query("idNumber") ssn: String
    ): NetworkResult<PersonResponse>

    @GET("api/cis/v1/persons/{$PERSON_ID}")
    suspend fun getPerson(@Path(PERSON_ID) personId: String): NetworkResult<PersonResponse>

    /**
     * The body comes before the path id, so callers who pass arguments by position must give the
     * UpdatePersonBody first.
     */
    @PUT("api/cis/v1/persons/{$PERSON_ID}")
    suspend fun updatePerson(
        @Body personBody: UpdatePersonBody,
        @Path(PERSON_ID) personId: String
    ): NetworkResult<PersonResponse>

    @POST("api/cis/v1/persons/{$PERSON_ID}/actions/skip-project-help")
    suspend fun skipProjectHelp(@Path(PERSON_ID) personId: String): NetworkResult<Unit>
}
