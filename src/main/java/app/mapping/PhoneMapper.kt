/*
 * Maps a PhoneResponse to Person.Phone, replacing a null type code, number or extension with an
 * empty string.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.model.Person
import app.mapper.Mapper

class PhoneMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toPhone(from as PhoneResponse)

    fun toPhone(from: PhoneResponse) = Person.Phone(
        typeCode = from.typeCode ?: "",
        number = from.number ?: "",
        extension = from.extension ?: ""
    )
}
