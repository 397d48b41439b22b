/*
 * Converts a notification type model into its stored entity.
 */
package org.seldenia.customerapp.repository.repositories.notificationtype

import app.entity.NotificationTypeEntity
import org.seldenia.customerapp.model.NotificationType

class NotificationTypeRepositoryLocalMapper {
    /**
     * A field-for-field copy under the same names, including the three template ids; a field added
     * to the model is not stored until it is added here.
     */
    fun toEntity(notificationType: NotificationType) = NotificationTypeEntity(
        id = notificationType.id,
        emailTemplateId = notificationType.emailTemplateId,
        smsTemplateId = notificationType.smsTemplateId,
        pushNotificationTemplateId = notificationType.pushNotificationTemplateId,
        value = notificationType.value,
        displayValue = notificationType.displayValue,
        groupName = notificationType.groupName
    )
}
