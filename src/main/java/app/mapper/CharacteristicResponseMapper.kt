/*
 * Copies a Characteristic model's type code and value into a CharacteristicResponse, so it fits
 * the characteristic mapper slot of the account, payment and person mappers.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.model.Characteristic

class CharacteristicResponseMapper : Mapper<Any, Any> {

    /**
     * Throws ClassCastException unless given a Characteristic.
     */
    override fun map(from: Any): Any {
        from as Characteristic
        return toResponse(from)
    }

    fun toResponse(from: Characteristic): CharacteristicResponse {
        val typeCode = from.typeCode
        val value = from.value

        return CharacteristicResponse(
            typeCode = typeCode,
            value = value
        )
    }
}
