/*
 * Converts between Person and its stored PersonEntity form through PersonLocalMappers, then reads,
 * inserts or deletes through the DAO.
 */
package org.seldenia.customerapp.repository.repositories.person

import app.dao.OptionRpcService
import app.entity.PersonEntity
import org.seldenia.customerapp.model.Person

class PersonRepositoryLocal(
    private val personDao: OptionRpcService<PersonEntity>,
    private val personLocalMappers: PersonLocalMappers
) {

    /**
     * The DAO result is cast to a nullable entity, so a null lookup skips mapping and returns
     * null.
     */
    suspend fun findPersonById(id: String): Person? =
        (personDao.getOption(id) as PersonEntity?)
            ?.let {
                personLocalMappers.toPerson(it)
            }


    /**
     * Each write sends a one-element array holding the mapped entity.
     */
    suspend fun insertPerson(person: Person) =
        personDao.insert(arrayOf(
            personLocalMappers.toEntity(
                person
            )
        ))

    suspend fun deletePerson(person: Person) =
        personDao.delete(arrayOf(
            personLocalMappers.toEntity(
                person
            )
        ))
}
