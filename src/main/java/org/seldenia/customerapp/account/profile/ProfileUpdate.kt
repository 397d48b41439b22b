package org.seldenia.customerapp.account.profile

import org.seldenia.customerapp.model.Person

/**
 * Sealed class that represents a possible update to the user's account.
 */
sealed class ProfileUpdate {
    /**
     * Stands for an update that carries no changed person.
     */
    object Empty : ProfileUpdate()

    data class Success(val updatedPerson: Person) : ProfileUpdate()
}
