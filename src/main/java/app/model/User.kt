/*
 * User account data; password is the only nullable field, so it may be absent.
 */
package app.model

data class User(val id: String,
                val email: String,
                val username: String,
                val firstName: String,
                val lastName: String,
                val password: String?,
                val person: String)
