/*
 * Converts between the person API response and the Person model.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.PersonResponse
import org.seldenia.customerapp.model.Person

/**
 * Both directions between the person response and Person, each delegated to its injected mapper.
 */
class PersonApiMappers(
    private val responseToPersonMapper: Mapper<PersonResponse.Response, Person>,
    private val personToResponseMapper: Mapper<Person, Any>
) {
    fun toPerson(from: PersonResponse.Response): Person = responseToPersonMapper.map(from)

    /**
     * Only this direction is untyped, so only it needs a cast, which throws ClassCastException if
     * the mapper returns anything else.
     */
    fun toResponse(from: Person): PersonResponse.Response =
        personToResponseMapper.map(from) as PersonResponse.Response
}
