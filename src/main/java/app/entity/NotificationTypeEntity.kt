package app.entity

// Data class for NotificationType
data class NotificationTypeEntity(
    val id: String,
    val emailTemplateId: String?,
    val smsTemplateId: String?,
    val pushNotificationTemplateId: String?,
    val value: String?,
    val displayValue: String?,
    val groupName: String?
)
