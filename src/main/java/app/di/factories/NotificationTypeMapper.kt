/*
 * Copies a NotificationType, including its email, SMS and push template ids, value, display value
 * and group name, into a NotificationTypeEntity. The map entry point casts its untyped argument
 * and throws ClassCastException for any other type.
 */
package app.di.factories

import app.entity.NotificationTypeEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.NotificationType

class NotificationTypeMapper() :
    Mapper<Any, NotificationTypeEntity> {
    override fun map(from: Any): NotificationTypeEntity {
        return mapNotificationType(from as NotificationType)
    }

    fun mapNotificationType(from: NotificationType): NotificationTypeEntity =
        NotificationTypeEntity(
            id = from.id,
            emailTemplateId = from.emailTemplateId,
            smsTemplateId = from.smsTemplateId,
            pushNotificationTemplateId = from.pushNotificationTemplateId,
            value = from.value,
            displayValue = from.displayValue,
            groupName = from.groupName
        )
}
