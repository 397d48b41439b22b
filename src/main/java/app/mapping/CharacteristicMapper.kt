/*
 * Converts a characteristic from a response into the app's Characteristic model, a pair of type
 * code and value.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.model.Characteristic

class CharacteristicMapper : Mapper<CharacteristicResponse, Characteristic> {

    override fun map(from: CharacteristicResponse): Characteristic {
        return from.toCharacteristic()
    }

    private fun CharacteristicResponse.toCharacteristic(): Characteristic {

        // A null type code or value becomes an empty string, so the model always holds non-null
        // text.
        return Characteristic(
            typeCode = this.typeCode ?: "",
            value = this.value ?: ""
        )
    }
}
