/*
 * Fetches all notification types in one Result.
 */
package org.seldenia.customerapp.repository.repositories.notificationtype

import app.account.session.Result
import org.seldenia.customerapp.model.NotificationType

interface NotificationTypeRepository {
    suspend fun getNotificationTypes(): Result<List<NotificationType>>
}
