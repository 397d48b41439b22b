/*
 * Turns a Person into a PersonEntity through PersonLocalMappers and inserts it with the DAO.
 */
package app.repository.providers

import app.dao.OptionRpcService
import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person
import app.di.factories.ReportFactory
import org.seldenia.customerapp.repository.repositories.person.PersonLocalMappers

/**
 * Local store for the signed-in user's person; the three mappers are those of [PersonLocalMappers].
 */
class UserLocalSource(
    private val personDao: OptionRpcService<PersonEntity>,
    entityToPersonMapper: Mapper<PersonEntity, Any>,
    phoneMapper: Mapper<Person.Phone, Any>,
    characteristicMapper: Mapper<Characteristic, Any>
) {
    /**
     * Built once per instance; the phone and characteristic mappers reach PersonLocalMappers only
     * through ReportFactory.newInstance.
     */
    private val personLocalMappers =
        PersonLocalMappers(entityToPersonMapper, ReportFactory.newInstance(phoneMapper, characteristicMapper))

    suspend fun savePerson(person: Person) {
        // The DAO's insert takes an array, so the single entity is wrapped in a one-element array.
        personDao.insert(arrayOf(personLocalMappers.toEntity(person)))
    }
}
