/*
 * Turns a Person model into PersonResponse.Response. Phone numbers go through phoneMapper and
 * characteristics through characteristicMapper, with each element cast to PhoneResponse or
 * CharacteristicResponse, so an injected mapper that returns another type makes this throw
 * ClassCastException. Three fields are renamed on the way out: addressDetails becomes address2,
 * phoneNumbers becomes phones and name becomes displayName.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.PersonResponse
import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.model.Person

class PersonResponseMapper(
    private val phoneMapper: Mapper<Any, Any>,
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any, Any> {

    /**
     * Accepts only a Person; any other input throws ClassCastException at the cast.
     */
    override fun map(from: Any): Any {
        from as Person
        return toResponse(from)
    }

    fun toResponse(from: Person): PersonResponse.Response {
        val id = from.id
        val type = from.type
        val emailAddress = from.emailAddress
        val address = from.address
        val addressDetails = from.addressDetails
        val lifeSupport = from.lifeSupport
        val city = from.city
        val state = from.state
        val zipCode = from.zipCode
        val country = from.country
        // Each list is mapped in order, and an empty list gives an empty list.
        val phoneNumbers = from.phoneNumbers.map { phoneMapper.map(it) as PhoneResponse }
        val characteristics = from.characteristics.map {
            characteristicMapper.map(it) as CharacteristicResponse
        }
        val accounts = from.accounts
        val name = from.name

        return PersonResponse.Response(
            id = id,
            type = type,
            emailAddress = emailAddress,
            address = address,
            address2 = addressDetails,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country,
            lifeSupport = lifeSupport,
            phones = phoneNumbers,
            characteristics = characteristics,
            accounts = accounts,
            displayName = name
        )
    }
}
