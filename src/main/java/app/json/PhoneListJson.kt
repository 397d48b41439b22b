/*
 * Converts lists of PersonEntity.Phone to and from JSON array text with a single parameterized
 * adapter, created once from the shared MoshiProvider instance.
 */
package app.json

import app.entity.PersonEntity
import com.squareup.moshi.Types

abstract class PhoneListJson {
    companion object {
        private val adapter = MoshiProvider.moshi.adapter<List<PersonEntity.Phone>>(
                Types.newParameterizedType(
                        List::class.java, PersonEntity.Phone::class.java
                )
        )

        fun toJson(phoneList: List<PersonEntity.Phone>): String {
            return adapter.toJson(phoneList)
        }

        fun fromJson(jsonString: String): List<PersonEntity.Phone> {
            // Text that decodes to JSON null yields an empty list rather than null.
            return adapter.fromJson(jsonString) ?: emptyList()
        }
    }
}
