/*
 * Converts a person from a response into the app's Person model. Each phone and each
 * characteristic goes through one of the two injected mappers, and the contact and address fields
 * are copied directly.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.PersonResponse
import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person

class PersonMapper2(
    private val phoneMapper: Mapper<PhoneResponse, Person.Phone>,
    private val characteristicMapper: Mapper<CharacteristicResponse, Characteristic>
): Mapper<PersonResponse.Response, Person> {

    override fun map(from: PersonResponse.Response): Person {
        return from.toPerson()
    }

    private fun PersonResponse.Response.toPerson(): Person {
        // Missing text becomes an empty string and missing lists become empty lists. address2 is
        // copied into addressDetails with no default, and name comes from displayName. firstName,
        // lastName and userName are always empty strings, because the response is not read for
        // them.
        return Person(
            id = this.id ?: "",
            type = this.type ?: "",
            emailAddress = this.emailAddress ?: "",
            address = this.address ?: "",
            addressDetails = this.address2,
            city = this.city ?: "",
            state = this.state ?: "",
            zipCode = this.zipCode ?: "",
            country = this.country ?: "",
            lifeSupport = this.lifeSupport ?: "",
            accounts = this.accounts ?: emptyList(),
            phoneNumbers = this.phones?.map { phoneMapper.map(it) } ?: emptyList(),
            characteristics = this.characteristics?.map { characteristicMapper.map(it) }?: emptyList(),
            name = this.displayName ?: "",
            firstName = "",
            lastName = "",
            userName = ""
        )
    }
}
