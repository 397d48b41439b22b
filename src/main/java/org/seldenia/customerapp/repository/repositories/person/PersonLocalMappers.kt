package org.seldenia.customerapp.repository.repositories.person

import app.entity.AddressEntity
import app.entity.CharacteristicEntity
import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person

/**
 * Both directions between Person and PersonEntity. Reading goes through the injected entity mapper;
 * writing flattens the address into an AddressEntity and maps phones and characteristics with the
 * injected mappers.
 */
class PersonLocalMappers(
    private val entityToPersonMapper: Mapper<PersonEntity, Any>,
    private val phoneMapper: Mapper<Person.Phone, Any>,
    private val characteristicMapper: Mapper<Characteristic, Any>
) {
    fun toPerson(entity: PersonEntity): Person = entityToPersonMapper.map(entity) as Person

    fun toEntity(person: Person): PersonEntity =
        PersonEntity(
            id = person.id,
            type = person.type,
            emailAddress = person.emailAddress,
            userName = person.userName,
            firstName = person.firstName,
            lastName = person.lastName,
            name = person.name,
            lifeSupport = person.lifeSupport,
            address = AddressEntity(
                address = person.address,
                address2 = person.addressDetails,
                city = person.city,
                state = person.state,
                zipCode = person.zipCode,
                country = person.country
            ),
            accounts = person.accounts,
            phones = person.phoneNumbers.map { phoneMapper.map(it) as PersonEntity.Phone },
            characteristics = person.characteristics.map { characteristicMapper.map(it) as CharacteristicEntity }
        )
}
