/*
 * Converts a notification type from a response into the app's model, carrying the template ids for
 * email, SMS and push along with its value, display text and group.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.NotificationTypeResponse
import org.seldenia.customerapp.model.NotificationType

class NotificationTypeMapper : Mapper<NotificationTypeResponse.NotificationType, NotificationType> {

    override fun map(from: NotificationTypeResponse.NotificationType): NotificationType {
        return from.toNotificationType()
    }

    private fun NotificationTypeResponse.NotificationType.toNotificationType(): NotificationType {
        // Unlike most mappers here, every field passes through with no default, so whatever the
        // response holds, null or not, reaches the model unchanged.
        return NotificationType(
            id = this.id,
            emailTemplateId = this.emailTemplateId,
            smsTemplateId = this.smsTemplateId,
            pushNotificationTemplateId = this.pushNotificationTemplateId,
            value = this.value,
            displayValue = this.displayValue,
            groupName = this.groupName
        )
    }
}
