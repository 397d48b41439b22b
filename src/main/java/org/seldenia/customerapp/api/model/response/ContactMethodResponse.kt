/*
 * Models a response carrying a required list of contact methods, each with six nullable fields,
 * one of them a nullable list of notification type strings; Moshi generates adapters for both.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactMethodResponse(
    val contactMethod: List<ContactMethod>
) {
    @JsonClass(generateAdapter = true)
    data class ContactMethod(
        val id: String?,
        val personId: String?,
        val deliveryMethod: String?,
        val destination: String?,
        val notificationsEnabled: Boolean?,
        val notificationTypes: List<String>?
    )
}
