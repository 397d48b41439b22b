/*
 * Turns a PersonEntity into a Person. Phones and characteristics go through the two injected
 * mappers, and the nested address is flattened into separate fields.
 */
package mapper

import app.entity.PersonEntity
import org.seldenia.customerapp.model.Person
import app.mapper.Mapper

class PersonMapper(
    private val phoneMapper: Mapper<Any, Any>,
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as PersonEntity).toPerson()
    }

    fun PersonEntity.toPerson(): Person {
        // Each phone result is cast to Person.Phone, so the injected phoneMapper must return that
        // type or the cast throws.
        val mappedPhones: List<Person.Phone> =
            phones.map { phoneMapper.map(it) as Person.Phone }
        val mappedCharacteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }
        // The address fields come from the nested address object. A null country becomes empty
        // text; the other address fields are passed as they are.
        return Person(
            id = id,
            type = type,
            emailAddress = emailAddress,
            address = address.address,
            addressDetails = address.address2,
            city = address.city,
            state = address.state,
            zipCode = address.zipCode,
            country = address.country ?: "",
            lifeSupport = lifeSupport,
            accounts = accounts,
            phoneNumbers = mappedPhones,
            characteristics = mappedCharacteristics,
            name =  name,
            firstName = firstName,
            lastName = lastName,
            userName = userName
        )
    }
}
