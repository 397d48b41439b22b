/*
 * Represents the three outcomes of an account lookup: continue with the entered fields, no
 * matching person, or any other failure.
 */
package org.seldenia.customerapp.authentication.registration.account

import org.seldenia.customerapp.model.authentication.RegistrationFields

sealed class FindAccountResult {
    data class ContinueRegistration(val fields: RegistrationFields) : FindAccountResult()
    object PersonNotFound : FindAccountResult()
    object UnknownError : FindAccountResult()
}
