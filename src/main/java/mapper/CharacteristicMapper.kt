/*
 * Maps a CharacteristicEntity to a Characteristic by copying its type code and value. map casts
 * its input first.
 */
package mapper

import app.entity.CharacteristicEntity
import org.seldenia.customerapp.model.Characteristic
import app.mapper.Mapper

class CharacteristicMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as CharacteristicEntity).toCharacteristic()
    }

    fun CharacteristicEntity.toCharacteristic(): Characteristic {
        return Characteristic(
            this.typeCode,
            this.value,
        )
    }
}
