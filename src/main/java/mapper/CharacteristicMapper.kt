package mapper

import app.entity.CharacteristicEntity
import org.seldenia.customerapp.model.Characteristic
import mapping.Mapper

class CharacteristicMapper : Mapper {

    override fun map(from: Any): Any {
        return (from as CharacteristicEntity).toCharacteristic()
    }

    /**
     * Positional arguments: type code first, then value, matching the Characteristic constructor
     * order.
     */
    fun CharacteristicEntity.toCharacteristic(): Characteristic {
        return Characteristic(
            this.typeCode,
            this.value,
        )
    }
}
