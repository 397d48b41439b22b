/*
 * Builds a PersonEntity from a session response by the same first-person, first-user rule as the
 * link-account mapping, using named arguments. Phones and characteristics go through the injected
 * mappers, and absent data becomes "" or an empty list.
 */
package app.account.mapping

import app.entity.AddressEntity
import app.entity.CharacteristicEntity
import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.api.model.response.SessionResponse

class SessionResponseMapper(
    private val phoneMapper: Mapper<PhoneResponse, PersonEntity.Phone>,
    private val characteristicMapper: Mapper<CharacteristicResponse, CharacteristicEntity>
) : Mapper<SessionResponse, PersonEntity> {

    override fun map(from: SessionResponse): PersonEntity = mapSession(from)

    fun mapSession(from: SessionResponse): PersonEntity {
        // A null or empty list yields null here, so every field below falls back to its default;
        // later entries are ignored.
        val person = from.person?.firstOrNull()
        val user = from.user?.firstOrNull()
        // Unlike the link-account mapping, address2 falls back to "" here and no country is set.
        val address = AddressEntity(
            address = person?.address ?: "",
            address2 = person?.address2 ?: "",
            city = person?.city ?: "",
            state = person?.state ?: "",
            zipCode = person?.zipCode ?: "",
        )
        // listOf() with no arguments is empty, so a missing phone or characteristic list maps to
        // an empty list rather than null.
        val phones = person?.phones?.map { phoneMapper.map(it) } ?: listOf()
        val characteristics = person?.characteristics?.map { characteristicMapper.map(it) } ?: listOf()
        // userName, firstName and lastName come from the user entry; every other field, including
        // the address, comes from the person entry.
        return PersonEntity(
            id = person?.id ?: "",
            type = person?.type ?: "",
            emailAddress = person?.emailAddress ?: "",
            userName = user?.username ?: "",
            firstName = user?.firstName ?: "",
            lastName = user?.lastName ?: "",
            name = person?.displayName ?: "",
            lifeSupport = person?.lifeSupport ?: "",
            address = address,
            accounts = person?.accounts ?: listOf(),
            phones = phones,
            characteristics = characteristics
        )
    }
}
