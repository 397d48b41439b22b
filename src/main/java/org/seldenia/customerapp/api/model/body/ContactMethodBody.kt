/*
 * Request body carrying one required contact-method object. Within that object only personId may
 * be omitted or null, in which case it defaults to null; the other four fields are required.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactMethodBody(
    @Json(name = "contactMethod") val contactMethod: ContactMethod
) {
    @JsonClass(generateAdapter = true)
    data class ContactMethod(
        val personId: String? = null,
        val deliveryMethod: String,
        val destination: String,
        val notificationsEnabled: Boolean,
        val notificationTypes: List<String>
    )
}
