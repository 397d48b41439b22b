/*
 * Holds the list of notification types. Each type's id is declared non-null, while its template
 * ids, value, display value and group name may be null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTypeResponse(
  val notificationType: List<NotificationType>
) {
  @JsonClass(generateAdapter = true)
  data class NotificationType(
    val id: String,
    val emailTemplateId: String?,
    val smsTemplateId: String?,
    val pushNotificationTemplateId: String?,
    val value: String?,
    val displayValue: String?,
    val groupName: String?
  )
}
