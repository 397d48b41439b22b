/*
 * Wraps the user-account and session network calls and turns each NetworkResult into a Result for
 * callers. Each public suspend method builds a request body, calls one of the injected clients,
 * and branches on Success, Error or Failure. Successful user bodies pass through the mapper's
 * toUser. HTTP errors are turned into domain exceptions by status predicates, and transport
 * failures are wrapped in a plain Exception. The password-reset and username-reminder calls share
 * one private handler, and the class holds no state beyond its collaborators, so calls need no
 * particular order.
 */
package org.seldenia.customerapp.repository.repositories.user

import app.repository.providers.BusinessRepository
import app.model.User
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.CreateSessionBody
import org.seldenia.customerapp.api.model.body.UserBody
import org.seldenia.customerapp.api.model.body.UserBodyFactory
import org.seldenia.customerapp.model.authentication.RegistrationFields
import org.seldenia.customerapp.model.error.AuthenticationException
import org.seldenia.customerapp.model.error.MultipleUsernameException
import org.seldenia.customerapp.model.error.ServerException
import org.seldenia.customerapp.model.error.UndefinedException
import org.seldenia.customerapp.model.error.UsernameUnavailableException
import app.account.session.Result
import app.api.service.SessionService
import app.api.auth.ApiClient
import app.api.auth.ApiConfig

/**
 * userAuthApi serves the username, user and forgot-login calls, sessionApi serves session and
 * portal-link calls, and userRepositoryApiMapper converts response bodies into User objects.
 */
class UserRepositoryApi(
    private val userAuthApi: ApiClient,
    private val userSettingsApi: ApiConfig,
    private val sessionApi: SessionService,
    private val userRepositoryApiMapper: BusinessRepository
) {

    /**
     * Forwards straight to the settings client and returns nothing, so callers see only completion
     * or whatever exception the client throws.
     */
    suspend fun updateUserSettings() {
        userSettingsApi.updateUserSettings()
    }

    /**
     * Like updateUserSettings, any value produced by the client is discarded here.
     */
    suspend fun getUserSettings() {
        userSettingsApi.getUserSettings()
    }

    /**
     * A Success means the name is free and yields Unit; nothing from the response body is used.
     */
    suspend fun checkUsername(username: String): Result<*> {
        val response = userAuthApi.checkUsername(UserBody(UserBody.Body(username = username)))
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(Unit)
            }
            is NetworkResult.Error -> {
                // A conflict response is read as the name already being taken. Every other error
                // status passes the server's own error through unchanged.
                if (response.isConflict()) {
                    Result.Failure(UsernameUnavailableException())
                } else {
                    Result.Failure(response.error)
                }
            }
            is NetworkResult.Failure -> {
                // Here the throwable becomes the cause of the new Exception, whereas createSession
                // keeps only the throwable's message text.
                Result.Failure(Exception(response.throwable))
            }
        }
    }

    suspend fun createSession(username: String, password: String): Result<*> {
        // The username and password go positionally into CreateSessionBody.Session, so their order
        // must match that constructor.
        val response = sessionApi.createSession(
            CreateSessionBody(
                session = CreateSessionBody.Session(
                    username,
                    password
                )
            )
        )
        // The following handles three possible responses:
        // 1) Success
        // 2) Error
        // 3) Exception/Failure
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(userRepositoryApiMapper.toUser(response.body))
            }
            is NetworkResult.Error -> {
                // The branches are tried top to bottom and the first match wins. An unprocessable
                // response keeps the server's error, unauthorized or forbidden becomes
                // AuthenticationException, a server error becomes ServerException, and any other
                // status keeps the server's error.
                when {
                    response.isUnprocessable() -> {
                        Result.Failure(response.error)
                    }
                    response.isUnauthorizedOrForbidden() -> {
                        Result.Failure(AuthenticationException())
                    }
                    response.isServerError() -> {
                        Result.Failure(ServerException())
                    }
                    else -> {
                        Result.Failure(response.error)
                    }
                }
            }
            is NetworkResult.Failure -> {
                // Only the message is kept, so the original stack trace and exception type are not
                // carried into the Result.
                Result.Failure(Exception(response.throwable.message))
            }
        }
    }

    /**
     * The registration fields are copied one-to-one into the request body. Note that zipCode is
     * sent under the body key billingZipCode.
     */
    suspend fun createUser(registrationFields: RegistrationFields): Result<*> {
        // For example, a zipCode of 12345 is sent as billingZipCode 12345, while every other field
        // keeps its own name.
        val response = userAuthApi.createUser(
            UserBody(
                UserBody.Body(
                    email = registrationFields.email,
                    password = registrationFields.password,
                    username = registrationFields.username,
                    accountId = registrationFields.accountId,
                    billingZipCode = registrationFields.zipCode,
                    idNumber = registrationFields.idNumber,
                )
            )
        )
        // The following handles three possible responses:
        // 1) Success
        // 2) Error
        // 3) Exception/Failure
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(userRepositoryApiMapper.toUser(response.body))
            }
            is NetworkResult.Error -> {
                // Unlike createSession there is no unauthorized branch here, so such a response
                // reaches the else case and returns the server's error as is. An unprocessable
                // response is replaced by UndefinedException, so the server's detail is not passed
                // on.
                when {
                    response.isUnprocessable() -> {
                        response.error
                        Result.Failure(UndefinedException())
                    }
                    response.isServerError() -> {
                        Result.Failure(ServerException())
                    }
                    else -> {
                        Result.Failure(response.error)
                    }
                }
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable.message))
            }
        }
    }

    /**
     * Ends the current session on the server and yields Unit on success, with no body mapping.
     */
    suspend fun deleteSession(): Result<*> {
        val response = sessionApi.deleteCurrentSession()
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(Unit)
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable.message))
            }
        }
    }

    suspend fun getFiberLoginUrl(): Result<*> {
        // On success the body is returned exactly as the session client produced it, without going
        // through the mapper.
        val response = sessionApi.getFiberPortalLink()
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(response.body)
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable))
            }
        }
    }

    suspend fun getUserByUsername(username: String): Result<*> {
        // The username is passed straight to the client as the lookup key, and a found user is
        // mapped through toUser.
        val response = userAuthApi.getUser(username)
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(userRepositoryApiMapper.toUser(response.body))
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable))
            }
        }
    }

    suspend fun postLinkAccount(
        username: String,
        accountNumber: String,
        zipCode: String,
        idNumber: String
    ): Result<*> {
        // The username is passed separately from the body, and the body comes from UserBodyFactory
        // using the account number, zip code and ID number.
        val response =
            userAuthApi.linkAccount(username, UserBodyFactory.createUserBody(accountNumber, zipCode, idNumber))
        // The following handles three possible responses:
        // 1) Success
        // 2) Error
        // 3) Exception/Failure
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(userRepositoryApiMapper.toUser(response.body))
            }
            is NetworkResult.Error -> {
                // This uses the same error mapping as createUser, in the same order.
                when {
                    response.isUnprocessable() -> {
                        Result.Failure(UndefinedException())
                    }
                    response.isServerError() -> {
                        Result.Failure(ServerException())
                    }
                    else -> {
                        Result.Failure(response.error)
                    }
                }
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable.message))
            }
        }
    }

    suspend fun resetPassword(emailAddress: String): Result<*> {
        // Only the email is set on the body; the lighter request identifies the account by address
        // alone.
        val resetPasswordBody = UserBody(UserBody.Body(email = emailAddress))
        return resetPassword(resetPasswordBody)
    }

    suspend fun resetPassword(
        emailAddress: String,
        accountNumber: String,
        zipCode: String,
        idNumber: String
    ): Result<*> {
        // As in createUser, accountNumber is sent as accountId and zipCode as billingZipCode.
        val resetPasswordBody = UserBody(
            UserBody.Body(
                email = emailAddress,
                accountId = accountNumber,
                billingZipCode = zipCode,
                idNumber = idNumber
            )
        )
        return resetPassword(resetPasswordBody)
    }

    suspend fun sendUsername(emailAddress: String): Result<*> {
        // This mirrors the one-argument resetPassword but goes to the username-reminder endpoint.
        val sendUsernameBody = UserBody(UserBody.Body(email = emailAddress))
        return sendUsername(sendUsernameBody)
    }

    suspend fun sendUsername(
        emailAddress: String,
        accountNumber: String,
        zipCode: String,
        idNumber: String
    ): Result<*> {
        // The field mapping is the same as the four-argument resetPassword, so both verified
        // requests send identical body shapes.
        val sendUsernameBody = UserBody(
            UserBody.Body(
                email = emailAddress,
                accountId = accountNumber,
                billingZipCode = zipCode,
                idNumber = idNumber
            )
        )
        return sendUsername(sendUsernameBody)
    }

    suspend fun updatePassword(user: User, newPassword: String): Result<*> {
        // The body is rebuilt from the existing user's id, email, username and person, with only
        // the password replaced.
        val updatePasswordBody = UserBody(
            UserBody.Body(
                id = user.id,
                email = user.email,
                password = newPassword,
                username = user.username,
                person = user.person
            )
        )
        // The user's current username addresses the update, so a stale User object targets
        // whatever account now holds that name.
        val response = userAuthApi.updateUser(user.username, updatePasswordBody)

        // The following handles three possible responses:
        // 1) Success
        // 2) Error
        // 3) Exception/Failure
        return when (response) {
            is NetworkResult.Success -> {
                // The response wraps a list of users, and only the first is mapped. first() throws
                // NoSuchElementException if that list is empty.
                Result.Success(userRepositoryApiMapper.toUser(response.body.user.first()))
            }
            is NetworkResult.Error -> {
                Result.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable))
            }
        }
    }

    /**
     * These private overloads are told apart from the public ones by their UserBody parameter.
     * Both public variants of each call funnel into them.
     */
    private suspend fun resetPassword(resetPasswordBody: UserBody): Result<*> {
        val response = userAuthApi.resetPassword(resetPasswordBody)
        return handleForgotLoginResponse(response)
    }

    private suspend fun sendUsername(sendUsernameBody: UserBody): Result<*> {
        val response = userAuthApi.sendUsername(sendUsernameBody)
        return handleForgotLoginResponse(response)
    }

    /**
     * A conflict is checked first and becomes MultipleUsernameException, then unprocessable
     * becomes UndefinedException. Any other error keeps the server's error, and a transport
     * failure keeps its throwable as the cause.
     */
    private fun handleForgotLoginResponse(response: NetworkResult<Unit>): Result<*> {
        return when (response) {
            is NetworkResult.Success -> {
                Result.Success(Unit)
            }

            is NetworkResult.Error -> {
                when {
                    response.isConflict() -> {
                        Result.Failure(MultipleUsernameException())
                    }
                    response.isUnprocessable() -> {
                        Result.Failure(UndefinedException())
                    }
                    else -> {
                        Result.Failure(response.error)
                    }
                }
            }
            is NetworkResult.Failure -> {
                Result.Failure(Exception(response.throwable))
            }
        }
    }
}
