/*
 * Copies a Person.Phone's type code, number and extension into a PhoneResponse, which fits
 * PersonResponseMapper's phone mapper slot.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.model.Person

class PhoneResponseMapper : Mapper<Any, Any> {

    /**
     * Only a Person.Phone gets past this cast; other inputs throw ClassCastException.
     */
    override fun map(from: Any): Any {
        from as Person.Phone
        return toResponse(from)
    }

    fun toResponse(from: Person.Phone): PhoneResponse {
        val typeCode = from.typeCode
        val number = from.number
        val extension = from.extension

        return PhoneResponse(
            typeCode = typeCode,
            number = number,
            extension = extension
        )
    }
}
