/*
 * Holds one alert with its title, description, optional link and a type parsed from a string
 * value, where any unrecognized value becomes Unknown.
 */
package org.seldenia.customerapp.model

data class Alert (
    val id: String,
    val title: String,
    val type: AlertType,
    val description: String,
    val link: String?
) {
    enum class AlertType(val value: String) {
        Warning("warning"),
        Info("info"),
        Success("success"),
        Modal("modal"),
        Unknown("unknown");

        companion object {
            // Falls back to Unknown when no type has the given value
            fun findByValue(name: String): AlertType {
                // Matching is exact and case-sensitive, so "Warning" or "WARNING" yields Unknown.
                return values().find { it.value == name } ?: Unknown
            }
        }
    }
}
