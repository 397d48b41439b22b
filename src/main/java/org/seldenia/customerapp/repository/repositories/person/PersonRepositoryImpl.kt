/*
 * Loads and updates the current Person by combining a remote API, a local store and the in-memory
 * account session. Reads try the session first, then the local store, then the network. Each API
 * call that returns a Person passes a successful, non-null result back into both the session and
 * the local store, either through cacheResult or inline. The ID lookup's network request runs
 * inside a shared ControlledRunner.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.prefs.AppPreferences
import org.seldenia.customerapp.core.coroutine.ControlledRunner
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Person
import app.account.session.AccountSession
import app.account.session.Result as Result2

class PersonRepositoryImpl(
    private val api: PersonRepositoryApi,
    private val local: PersonRepositoryLocal,
    private val accountSession: AccountSession,
    private val appPreferences: AppPreferences
) : PersonRepository {

    override suspend fun refreshCurrentPerson(): Result2<Person> {
        // Always goes to the network, skipping the session and local lookups that getPerson
        // uses.
        val personId = appPreferences.currentPerson ?: return Result2.Failure(Exception("No current person ID"))
        // Only a Success with a non-null body is cached, so a failed refresh leaves the session
        // and local store unchanged.
        return api.getPerson(personId).also { cacheResult(it) }
    }

    override suspend fun getPerson(): Person? {
        var person = accountSession.person
        // The result is null when there is no session person and no stored current ID, or when the
        // fetch fails, because the failure details are discarded by the safe cast.
        if (person == null) {
            person = appPreferences.currentPerson?.let { id ->
                local.findPersonById(id) ?: (fetchPerson(id) as? Result2.Success)?.body
            }
        }
        return person
    }

    override suspend fun updateAddress(person: Person, address: Address): Result2<Person> {
        return api.updateAddress(person, address).also { cacheResult(it) }
    }

    override suspend fun skipProjectHelp(personId: String): Result2<Unit> {
        return api.skipProjectHelp(personId)
    }

    override suspend fun fetchPerson(accountId: String, zipCode: String, idNumber: String): Result2<Person> {
        return api.getPersonWebKeys(accountId, zipCode, idNumber).also { cacheResult(it) }
    }

    /**
     * The session person is reused only if its id matches. For example, if the session holds "a"
     * and "b" is requested, the local store is checked next. A local hit is also copied into the
     * session.
     */
    suspend fun fetchPerson(personId: String): Result2<Person> {
        return accountSession.person
            .takeIf { it?.id == personId }
            ?.let { person -> Result2.Success(person) }
            ?: run {
                local.findPersonById(personId)?.let { person ->
                    accountSession.person = person
                    Result2.Success(person)
                } ?: runner.run {
                    api.getPerson(personId)
                        .also { result ->
                            if (result is Result2.Success) {
                                result.body?.let { person ->
                                    accountSession.person = person
                                    local.insertPerson(person)
                                }
                            }
                        }
                }
            }

    }

    override suspend fun updateEmailAddress(
        person: Person,
        email: String
    ): Result2<Person> {
        return api.updateEmailAddress(person, email).also { cacheResult(it) }
    }

    override suspend fun updatePhoneNumber(person: Person, phoneNumber: String): Result2<Person> {
        return api.updatePhoneNumber(person, phoneNumber).also { cacheResult(it) }

    }

    /**
     * This is declared below its users, but it is initialised at construction, before any method
     * can run.
     */
    private val runner = ControlledRunner()

    // Stores a successfully returned person in the session and the local store
    private suspend fun cacheResult(result: Result2<Person>) {
        // Non-success results are ignored here and still returned unchanged to callers.
        when (result) {
            is Result2.Success -> {
                result.body?.let { person ->
                    accountSession.person = person
                    local.insertPerson(person)
                }
            }
            else -> Unit
        }
    }

}
