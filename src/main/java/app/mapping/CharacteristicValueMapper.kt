/*
 * Builds a CharacteristicEntity from the same response type that CharacteristicMapper reads,
 * copying the same two fields.
 */
package app.mapping

import app.entity.CharacteristicEntity
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse

/**
 * Maps a characteristic response to the entity form.
 */
class CharacteristicValueMapper : Mapper<CharacteristicResponse, CharacteristicEntity> {

    override fun map(from: CharacteristicResponse): CharacteristicEntity {

        return from.toCharacteristicValue()
    }

    private fun CharacteristicResponse.toCharacteristicValue(): CharacteristicEntity {

        // These are the same defaults CharacteristicMapper uses: a null type code or value becomes
        // an empty string, so both mappers yield matching text for one input.
        return CharacteristicEntity(
            typeCode = this.typeCode ?: "",
            value = this.value ?: ""
        )
    }
}
