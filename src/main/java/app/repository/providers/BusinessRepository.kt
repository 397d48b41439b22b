/*
 * Converts user API responses to app models by passing each to its injected mapper, with one
 * toUser overload per response type.
 */
package app.repository.providers

import app.mapper.Mapper
import app.model.User
import app.session.LoginPerson
import org.seldenia.customerapp.api.model.response.LinkAccountResponse
import org.seldenia.customerapp.api.model.response.SessionResponse
import org.seldenia.customerapp.api.model.response.UserResponse
import org.seldenia.customerapp.model.Person

/**
 * Maps the user API responses: a session to its LoginPerson, a linked account to its Person and a
 * user response to a User.
 */
class BusinessRepository(
    private val sessionMapper: Mapper<SessionResponse, Any>,
    private val linkAccountMapper: Mapper<LinkAccountResponse, Any>,
    private val userMapper: Mapper<UserResponse.Response, User>
) {
    /**
     * The session mapper is typed to Any, so this cast throws ClassCastException if the mapper
     * returns anything other than a LoginPerson; the Person cast below behaves the same way.
     */
    fun toUser(from: SessionResponse): LoginPerson = sessionMapper.map(from) as LoginPerson

    fun toUser(from: LinkAccountResponse): Person = linkAccountMapper.map(from) as Person

    fun toUser(from: UserResponse.Response): User = userMapper.map(from)
}
