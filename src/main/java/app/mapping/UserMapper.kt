/*
 * Converts a user from a response into the app's User model.
 */
package app.mapping

import app.mapper.Mapper
import app.model.User
import org.seldenia.customerapp.api.model.response.UserResponse

class UserMapper : Mapper<UserResponse.Response, User> {

    override fun map(from: UserResponse.Response): User {
        return from.toUser()
    }

    private fun UserResponse.Response.toUser(): User {
        // Every text field except password falls back to an empty string; only password is copied
        // with no default.
        return User(
            id = this.id ?: "",
            // default if none exist
            username = this.username ?: "",
            password = this.password,
            email = this.email ?: "",
            firstName = this.firstName ?: "",
            lastName = this.lastName ?: "",
            person = this.person ?: ""
        )
    }
}
