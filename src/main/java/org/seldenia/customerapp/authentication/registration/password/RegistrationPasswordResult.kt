/*
 * Outcome of account creation. Success carries the repository's username plus the entered
 * password, and Failure carries a message the view model leaves at its default.
 */
package org.seldenia.customerapp.authentication.registration.password

sealed class RegistrationPasswordResult {
    data class Success(
        val username: String,
        val password: String
    ) : RegistrationPasswordResult()

    data class Failure(
        val message: String = ""
    ) : RegistrationPasswordResult()
}
