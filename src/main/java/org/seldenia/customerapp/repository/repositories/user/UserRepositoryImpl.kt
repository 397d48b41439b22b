package org.seldenia.customerapp.repository.repositories.user

import app.model.User
import app.session.LoginPerson
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.authentication.RegistrationFields
import app.prefs.AppPreferences
import app.repository.providers.UserLocalSource
import app.repository.providers.UserRepositoryBridge
import app.account.session.AccountSession
import app.account.session.Result

/**
 * Delegates every call to UserRepositoryApi; changePassword, requestPasswordReset and
 * updateProfile also copy a successful body into the session, preferences and local store before
 * returning the same result.
 */
class UserRepositoryImpl(
    private val userRepositoryApi: UserRepositoryApi,
    private val userRepositoryLocalSource: UserLocalSource,
    private val appPreferences: AppPreferences,
    private val accountSession: AccountSession
): UserRepositoryBridge {

    /**
     * The username check runs first, so a reset of the session it makes cannot drop the person
     * saved after it.
     */
    private suspend fun savePerson(person: Person) {
        updateStoredUsername(person)
        accountSession.person = person
        // The id goes into preferences as the current person, and the local source saves the
        // person last.
        appPreferences.currentPerson = person.id
        userRepositoryLocalSource.savePerson(person)
    }

    private suspend fun storeAuthenticatedUser(loginPerson: LoginPerson) {
        savePerson(loginPerson.person)
        // Set after savePerson, so any session reset from the username check runs before it.
        accountSession.accountSetup = loginPerson.user
    }

    /**
     * Only a Success with a non-null body reaches storeAuthenticatedUser; a failure or null result
     * changes nothing.
     */
    private suspend fun persistAuthResult(result: Result<*>?) {
        ((result as? Result.Success<*>)?.body as LoginPerson?)?.let { storeAuthenticatedUser(it) }
    }

    /**
     * Same unwrapping as persistAuthResult, but the body is taken as a Person.
     */
    private suspend fun savePersonFromResult(result: Result<*>?) {
        ((result as? Result.Success<*>)?.body as Person?)?.let { savePerson(it) }
    }

    // Falls back to the person's first account when the stored one is not among their accounts.
    private fun updateStoredUsername(person: Person) {
        // Example: with accounts [a, b], a stored id of c becomes a and the session is reset; a
        // stored a leaves both untouched.
        if (!person.accounts.contains(appPreferences.accountId)) {
            // A login not yet linked has a person with no accounts, and so no stored account.
            appPreferences.accountId = person.accounts.firstOrNull()
            accountSession.reset()
        }
    }

    override suspend fun register(fields: RegistrationFields) = userRepositoryApi.createUser(fields)

    override suspend fun signIn(username: String) = userRepositoryApi.resetPassword(username)

    /**
     * The result is returned as the API gave it; storing happens only as a side effect via also.
     */
    override suspend fun changePassword(
        username: String,
        password: String
    ): Result<*> = userRepositoryApi.createSession(username, password).also { persistAuthResult(it) }

    override suspend fun requestPasswordReset(username: String): Result<*> = userRepositoryApi.getUserByUsername(username).also { persistAuthResult(it) }

    override suspend fun verifyCode(value: String) = userRepositoryApi.sendUsername(value)

    override suspend fun resendCode(value: String) = userRepositoryApi.checkUsername(value)

    override suspend fun updateAccountType(user: User, password: String) = userRepositoryApi.updatePassword(user,password)

    override suspend fun createAccount(
        email: String,
        username: String,
        password: String,
        identityNumber: String
    ) =userRepositoryApi.resetPassword(email, username, password, identityNumber)

    /**
     * A successful body here is a Person, not a LoginPerson, so accountSetup is left as it was.
     */
    override suspend fun updateProfile(
        id: String,
        name: String,
        address: String,
        status: String
    ): Result<*> = userRepositoryApi.postLinkAccount(id, name, address, status).also { savePersonFromResult(it) }

    /**
     * Only forwards to the API; no session or preference state is cleared here.
     */
    override suspend fun logout() = userRepositoryApi.getFiberLoginUrl()

    override suspend fun submitRegistration(
        email: String,
        username: String,
        password: String,
        identityNumber: String
    ) = userRepositoryApi.sendUsername(email, username, password, identityNumber)
}
