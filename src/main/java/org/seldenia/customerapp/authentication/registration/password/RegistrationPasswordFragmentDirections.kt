/*
 * Builds the navigation action from the password step to the finish screen, carrying the username
 * and password as arguments.
 */
package org.seldenia.customerapp.authentication.registration.password

import android.os.Bundle
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

/**
 * Navigation directions out of the password registration step.
 */
abstract class RegistrationPasswordFragmentDirections {
    companion object {

        fun toFinishRegistration(
            username: String,
            password: String
        ): NavDirections = PasswordToFinishRegistration(
            username = username,
            password = password
        )
    }

    /**
     * Being a data class, two directions with equal username and password compare equal.
     */
    private data class PasswordToFinishRegistration(
        val username: String,
        val password: String
    ) : NavDirections {

        override val actionId: Int = R.id.password_to_finish_registration

        /**
         * Each read builds a fresh Bundle, and the destination must read the values under these
         * same "username" and "password" keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("username", this.username)
                result.putString("password", this.password)
                return result
            }
    }
}
