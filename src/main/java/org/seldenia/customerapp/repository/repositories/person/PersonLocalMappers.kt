/*
 * Converts between stored person entities and Person models.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Person

/**
 * Both directions between Person and PersonEntity, through the injected mappers.
 */
class PersonLocalMappers(
    private val entityToPersonMapper: Mapper<PersonEntity, Any>,
    private val personToEntityMapper: Mapper<Person, PersonEntity>
) {
    /**
     * Reading is the untyped direction, so this cast throws ClassCastException if the mapper
     * returns anything else.
     */
    fun toPerson(entity: PersonEntity): Person = entityToPersonMapper.map(entity) as Person

    fun toEntity(person: Person): PersonEntity = personToEntityMapper.map(person)
}
