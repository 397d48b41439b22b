/*
 * Converts lists of CharacteristicEntity to and from JSON array text through one adapter, which is
 * built once from the shared MoshiProvider instance and reused by both calls.
 */
package app.json

import app.entity.CharacteristicEntity
import com.squareup.moshi.Types

abstract class CharacteristicsConverter {
    companion object {
        private val adapter = MoshiProvider
                .moshi
                .adapter<List<CharacteristicEntity>>(
                        Types.newParameterizedType(
                                List::class.java,
                                CharacteristicEntity::class.java
                        )
                )

        fun toJson(characteristicList: List<CharacteristicEntity>): String {
            return adapter.toJson(characteristicList)
        }

        fun fromJson(jsonString: String): List<CharacteristicEntity> {
            // Text that decodes to JSON null gives an empty list instead of null, while malformed
            // text still throws.
            return adapter.fromJson(jsonString) ?: emptyList()
        }
    }
}
