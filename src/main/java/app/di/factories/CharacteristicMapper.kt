/*
 * Turns a Characteristic into a CharacteristicEntity holding its type code and value;
 * PaymentMapper and PremiseMapper call the typed mapCharacteristic directly, with no cast needed.
 */
package app.di.factories

import app.entity.CharacteristicEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Characteristic

class CharacteristicMapper() :
    Mapper<Any, CharacteristicEntity> {
    override fun map(from: Any): CharacteristicEntity {
        return mapCharacteristic(from as Characteristic)
    }

    fun mapCharacteristic(from: Characteristic): CharacteristicEntity =
        CharacteristicEntity(typeCode = from.typeCode, value = from.value)
}
