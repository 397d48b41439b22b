/*
 * Builds a PersonEntity from a Person, copying identity fields, folding the person's flat address
 * fields into a nested AddressEntity, and mapping each phone number and characteristic through the
 * two injected mappers.
 */
package app.di.factories

import app.entity.AddressEntity
import app.entity.CharacteristicEntity
import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Person

/**
 * Both collaborators are typed Mapper<Any, Any>, so their results are cast; a phone mapper not
 * returning PersonEntity.Phone, or a characteristic mapper not returning CharacteristicEntity,
 * fails with ClassCastException.
 */
class PersonMapper(private val phoneMapper: Mapper<Any, Any>, private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, PersonEntity> {
    override fun map(from: Any): PersonEntity {
        return mapPerson(from as Person)
    }

    /**
     * The address is built inline from Person's own fields, not via AddressMapper, which accepts
     * only a Premise; unlike that mapper it sets country and no coordinates.
     */
    fun mapPerson(from: Person) =
        PersonEntity(
            id = from.id,
            type = from.type,
            emailAddress = from.emailAddress,
            userName = from.userName,
            firstName = from.firstName,
            lastName = from.lastName,
            name = from.name,
            lifeSupport = from.lifeSupport,
            address = AddressEntity(
                address = from.address,
                address2 = from.addressDetails,
                city = from.city,
                state = from.state,
                zipCode = from.zipCode,
                country = from.country
            ),
            accounts = from.accounts,
            phones = from.phoneNumbers.map {
                phoneMapper.map(it) as PersonEntity.Phone
            },
            characteristics = from.characteristics.map {
                characteristicMapper.map(it) as CharacteristicEntity
            }
        )

}
