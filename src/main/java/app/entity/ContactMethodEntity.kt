/*
 * Describes one way to reach a person, with notification settings and types.
 */
package app.entity

data class ContactMethodEntity(
    val id: String,
    val personId: String,
    val deliveryMethod: String,
    val destination: String,
    val notificationsEnabled: Boolean,
    val notificationTypes: List<*>
)
