/*
 * Declares the person operations; all of them except getPerson return a Result.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.account.session.Result
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Person

/**
 * The signed-in person: lookups and the profile updates sent to the server.
 */
interface PersonRepository {
    suspend fun refreshCurrentPerson(): Result<Person>

    /**
     * Returns a bare nullable Person with no failure case, unlike refreshCurrentPerson.
     */
    suspend fun getPerson(): Person?

    suspend fun updateAddress(person: Person, address: Address): Result<Person>

    suspend fun skipProjectHelp(personId: String): Result<Unit>

    /**
     * Looks a person up by account id, zip code and id number.
     */
    suspend fun fetchPerson(accountId: String, zipCode: String, idNumber: String): Result<Person>

    suspend fun updateEmailAddress(person: Person, email: String): Result<Person>

    suspend fun updatePhoneNumber(person: Person, phoneNumber: String): Result<Person>
}
