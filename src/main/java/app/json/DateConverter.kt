/*
 * Converts nullable dates to and from JSON text with the shared Moshi date adapter; null passes
 * through, and text that decodes to null yields Date(0).
 */
package app.json

import java.util.Date

abstract class DateConverter {
    companion object {
        private val dateAdapter = MoshiProvider.moshi.adapter(Date::class.java)

        fun toJson(date: Date?): String? {
            return date?.let(dateAdapter::toJson)
        }

        fun fromJson(s: String?): Date? {
            return s?.let{ dateAdapter.fromJson(it) ?: Date(0) }
        }
    }
}
