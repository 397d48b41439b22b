/*
 * Converts a NotificationTypeEntity into a NotificationType. The id, the email, SMS and push
 * template ids, the value, the display value and the group name are carried over unchanged.
 */
package mapper

import app.entity.NotificationTypeEntity
import org.seldenia.customerapp.model.NotificationType
import app.mapper.Mapper

class NotificationTypeMapper : Mapper<Any, Any> {
    override fun map(from: Any): Any {
        return (from as NotificationTypeEntity).toNotificationType()
    }

    fun NotificationTypeEntity.toNotificationType(): NotificationType {
        val id = this.id
        val emailTemplateId = this.emailTemplateId
        val smsTemplateId = this.smsTemplateId
        val pushNotificationTemplateId = this.pushNotificationTemplateId
        val value = this.value
        val displayValue = this.displayValue
        val groupName = this.groupName
        // The arguments are positional, so their order must match the parameter order of the
        // NotificationType constructor.
        return NotificationType(
            id,
            emailTemplateId,
            smsTemplateId,
            pushNotificationTemplateId,
            value,
            displayValue,
            groupName,
        )
    }
}
