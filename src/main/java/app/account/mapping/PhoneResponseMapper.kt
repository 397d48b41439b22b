/*
 * Converts one PhoneResponse into a PersonEntity.Phone, the shape the person mappers take as
 * phoneMapper.
 */
package app.account.mapping

import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.PhoneResponse

/**
 * Phone entity mapper from PhoneResponse
 */

class PhoneResponseMapper : Mapper<PhoneResponse, PersonEntity.Phone> {
    override fun map(from: PhoneResponse): PersonEntity.Phone = mapPhone(from)

    fun mapPhone(from: PhoneResponse): PersonEntity.Phone {
        // A null type code, number or extension each becomes "", so the result never holds null.
        return PersonEntity.Phone(
                from.typeCode ?: "",
                from.number ?: "",
                from.extension ?: ""
        )
    }
}
