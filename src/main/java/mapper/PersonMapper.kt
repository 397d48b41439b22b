package mapper

import app.entity.PersonEntity
import org.seldenia.customerapp.model.Person
import mapping.Mapper

class PersonMapper(
    private val phoneMapper: Mapper,
    private val characteristicMapper: Mapper
) : Mapper {

    override fun map(from: Any): Any {
        return (from as PersonEntity).toPerson()
    }

    /**
     * Phones and characteristics are mapped through injected mappers; the address is flattened
     * into separate fields.
     */
    fun PersonEntity.toPerson(): Person {
        val mappedPhones: List<Person.Phone> =
            phones.map { phoneMapper.map(it) as Person.Phone }
        val mappedCharacteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }
        return Person(
            id = id,
            type = type,
            emailAddress = emailAddress,
            addressLine = address.street,
            addressLine2 = address.addressDetails,
            city = address.city,
            state = address.state,
            zipCode = address.zip,
            country = address.country ?: "",
            lifeSupport = lifeSupport,
            accountIds = accounts,
            phones = mappedPhones,
            characteristics = mappedCharacteristics,
            name =  name,
            firstName = firstName,
            lastName = lastName,
            userName = userName
        )
    }
}
