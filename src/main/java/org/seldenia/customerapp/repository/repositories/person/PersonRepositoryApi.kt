/*
 * Wraps a person service and turns each NetworkResult into the app's Result, mapping returned
 * person records through PersonApiMappers. Every method has the same shape: Success becomes a
 * mapped value, Error becomes a failure carrying the server's error, and Failure becomes a failure
 * wrapping the throwable. Each update maps the given Person back into a response object, changes
 * only the relevant fields, and sends the whole object as an UpdatePersonBody. So every untouched
 * field is resent exactly as it is in the Person the caller passed in. No state is kept beyond the
 * two injected collaborators.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.account.session.Result
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.UpdatePersonBody
import org.seldenia.customerapp.api.model.response.PersonResponse
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.error.NoPersonFoundException
import app.api.service.PersonService

class PersonRepositoryApi(
    private val personApi: PersonService,
    private val personApiMappers: PersonApiMappers
) {

    suspend fun getPerson(
        id: String
    ): Result<Person> {
        return when (val result = personApi.getPerson(id)) {
            is NetworkResult.Success -> {
                // A successful response with an empty person list becomes NoPersonFoundException
                // instead of a success. When the list has several records, only the first is
                // mapped.
                result.body.person.firstOrNull()?.let {
                    Result.Success(personApiMappers.toPerson(it))
                } ?: Result.Failure(NoPersonFoundException)
            }
            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                // The throwable is wrapped in a new Exception as its cause, so the failure always
                // holds an Exception and the original error stays reachable through it.
                Result.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * getPersonWebKeys
     *
     * Looks up a person by three web keys. The first returned record is used;
     * a server error (500) is treated as no person found.
     */
    suspend fun getPersonWebKeys(
        fKeyName1: String,
        fKeyName2: String,
        fKeyName3: String
    ): Result<Person> {
        return when (val result = personApi.getPersons(fKeyName1, fKeyName2, fKeyName3)) {
            is NetworkResult.Success -> {
                result.body.person.firstOrNull()?.let {
                    Result.Success(personApiMappers.toPerson(it))
                } ?: Result.Failure(NoPersonFoundException)
            }
            is NetworkResult.Error -> {
                if (result.code == 500) {
                    Result.Failure(NoPersonFoundException)
                } else {
                    Result.Failure(result.error)
                }
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * skipProjectHelp
     *
     * Update the person on the server to indicate that he has chosen to skip the project
     * doc help
     */

    suspend fun skipProjectHelp(id: String): Result<Unit> {
        return when (val result = personApi.skipProjectHelp(id)) {
            is NetworkResult.Success -> {
                // The response body is not read, so any successful call yields Unit.
                Result.Success(Unit)
            }
            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(result.throwable))
            }
        }
    }

    suspend fun updateAddress(
        person: Person,
        address: Address
    ): Result<Person> {
        // The address fields overwrite the mapped copy of the person. Note that addressDetails is
        // sent as address2.
        val updatedResponse = personApiMappers.toResponse(person).copy(
            address = address.address,
            address2 = address.addressDetails,
            city = address.city,
            state = address.state,
            zipCode = address.zipCode
        )

        val updateBody = UpdatePersonBody(updatedResponse)

        return when (val result = personApi.updatePerson(updateBody, person.id)) {
            is NetworkResult.Success -> {
                // first() throws NoSuchElementException if the server returns an empty person
                // list. This differs from getPerson, which returns NoPersonFoundException in that
                // case.
                Result.Success(personApiMappers.toPerson(result.body.person.first()))
            }

            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(result.throwable))
            }
        }
    }

    suspend fun updateEmailAddress(
        person: Person,
        emailAddress: String
    ): Result<Person> {
        // Only the email field changes, and the rest of the body comes from the passed Person.
        val updatedResponse = personApiMappers.toResponse(person).copy(
            emailAddress = emailAddress
        )

        val updateBody = UpdatePersonBody(updatedResponse)

        return when (val result = personApi.updatePerson(updateBody, person.id)) {
            is NetworkResult.Success -> {
                Result.Success(personApiMappers.toPerson(result.body.person.first()))
            }

            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(result.throwable))
            }
        }
    }

    /**
     * updatePhoneNumber
     *
     * Here, allows the user to update the PRIMARY phone number
     */

    suspend fun updatePhoneNumber(
        person: Person,
        phoneNumber: String
    ): Result<Person> {
        // Drop "(", turn ")" into "/" and strip all whitespace
        val formattedPhoneNumber = phoneNumber
            .replace("(", "")
            .replace(")", "/")
            .replace("\\s".toRegex(), "")

        // An existing primary phone is copied, keeping its other fields and changing only the
        // number. Without one, a new "PRIMARY" phone is created with an empty third field. For
        // example, "(012) 345 6789" has already become "012/3456789" before this step.
        val updatedPrimaryPhone = person.getPrimaryPhone()?.copy(number = formattedPhoneNumber)
            ?: Person.Phone("PRIMARY", formattedPhoneNumber, "")
        val phoneNumbers = mutableListOf<Person.Phone>().apply {
            addAll(person.phoneNumbers)

            // Remove existing PRIMARY
            val existingPrimaryPhone = firstOrNull { it.typeCode == "PRIMARY" }
            existingPrimaryPhone?.let {
                remove(it)
            }

            // Add updated PRIMARY phone
            updatedPrimaryPhone?.let {
                add(it)
            }
        }

        // A copy is made so the caller's Person is left unchanged, and toList gives the copy a
        // read-only snapshot of the edited list.
        val updatedPerson = person.copy(phoneNumbers = phoneNumbers.toList())

        val updateBody = UpdatePersonBody(
            personApiMappers.toResponse(updatedPerson)
        )

        // The request is sent with the original person.id. The result goes through the same
        // first() mapping as the other updates.
        return when (val result = personApi.updatePerson(updateBody, person.id)) {
            is NetworkResult.Success -> {
                Result.Success(personApiMappers.toPerson(result.body.person.first()))
            }
            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(result.throwable))
            }
        }
    }
}
