package org.seldenia.customerapp.repository.repositories.person

import app.dao.OptionRpcService
import localmappers.PersonLocalMappers
import org.seldenia.customerapp.model.Person

/**
 * Local store for Person values, converting between the model and the stored entity through the
 * mappers on every read and write.
 */
class PersonRepositoryLocal(
    private val personDao: OptionRpcService,
    private val personLocalMappers: PersonLocalMappers
) {

    /**
     * Yields null when the store has no entry for the id; the mapper runs only on a found entry.
     */
    suspend fun findPersonById(id: String): Person? =
        personDao.invokeOption(id)
            ?.let {
                personLocalMappers.toPerson(it)
            }


    suspend fun insertPerson(person: Person) =
        personDao.insert(
            personLocalMappers.toEntity(
                person
            )
        )

    suspend fun deletePerson(person: Person) =
        personDao.delete(
            personLocalMappers.toEntity(
                person
            )
        )
}
