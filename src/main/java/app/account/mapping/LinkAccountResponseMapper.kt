/*
 * Builds a PersonEntity from a link-account response, taking only the first person and the first
 * user entry. Missing values fall back to empty strings or empty lists. address2 and country keep
 * their nullability. Phones and characteristics are converted one by one through the injected
 * mappers.
 */
package app.account.mapping

import app.entity.AddressEntity
import app.entity.CharacteristicEntity
import app.entity.PersonEntity
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.api.model.response.LinkAccountResponse
import org.seldenia.customerapp.api.model.response.PhoneResponse

/**
 * Maps a [LinkAccountResponse] to a [PersonEntity]
 */
class LinkAccountResponseMapper(
        private val phoneMapper: Mapper<PhoneResponse, PersonEntity.Phone>,
        private val characteristicMapper: Mapper<CharacteristicResponse, CharacteristicEntity>
) : Mapper<LinkAccountResponse, PersonEntity> {

    override fun map(from: LinkAccountResponse): PersonEntity = mapLinkAccount(from)

    fun mapLinkAccount(from: LinkAccountResponse): PersonEntity {
        // A null or empty list gives null, so every field below takes its fallback; entries after
        // the first are ignored.
        val personSource = from.person?.firstOrNull()
        val userSource = from.user?.firstOrNull()

        // Only address2 and country are passed on as nullable; the other address parts default to
        // "".
        val addressSource = AddressEntity(
                personSource?.address ?: "",
                personSource?.address2,
                personSource?.city ?: "",
                personSource?.state ?: "",
                personSource?.zipCode ?: "",
                personSource?.country
        )
        // Order is kept; a missing phone list becomes an empty list, never null.
        val phones = personSource?.phones?.map {
            phoneMapper.map(it)
        } ?: emptyList()

        val characteristics = personSource?.characteristics?.map {
            characteristicMapper.map(it)
        } ?: emptyList()

        // Positional arguments follow the same order that SessionResponseMapper passes by name:
        // username and first and last name come from the user entry, everything else from the
        // person entry.
        return PersonEntity(
                personSource?.id ?: "",
                personSource?.type ?: "",
                personSource?.emailAddress ?: "",
                userSource?.username ?: "",
                userSource?.firstName ?: "",
                userSource?.lastName ?: "",
                personSource?.displayName ?: "",
                personSource?.lifeSupport ?: "",
                addressSource,
                personSource?.accounts ?: emptyList(),
                phones,
                characteristics
        )
    }
}
