/*
 * Copies a person's phone type code, number and extension into PersonEntity.Phone; the untyped map
 * casts to Person.Phone, so only that nested type is accepted.
 */
package app.di.factories

import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Person

class PhoneMapper : Mapper<Any, PersonEntity.Phone> {
    override fun map(from: Any): PersonEntity.Phone {
        return mapPhone(from as Person.Phone)
    }

    fun mapPhone(from: Person.Phone): PersonEntity.Phone =
        PersonEntity.Phone(
            typeCode = from.typeCode,
            number = from.number,
            extension = from.extension
        )
}
