/*
 * Joins strings with the default ", " separator and splits text on that same separator.
 */
package app.json

abstract class FlagsConverter {
    companion object {
        fun join(value: List<String>): String {
            return value.joinToString()
        }

        fun split(value: String): List<String> {
            return value.split(", ").toList()
        }
    }
}
