package org.seldenia.customerapp.repository.repositories.notificationtype

import app.dao.ValueRpcService
import org.seldenia.customerapp.model.NotificationType
import repository.NotificationTypeRepositoryLocalMapper

class NotificationTypeRepositoryLocal(
    private val notificationTypeDao: ValueRpcService,
    private val notificationTypeRepositoryLocalMapper: NotificationTypeRepositoryLocalMapper
) {

    suspend fun findAllNotificationTypes(): List<NotificationType>? {
        // Returns null when the store gives no value, which the caller treats as a cache miss; an
        // empty list is still returned as a hit.
        return notificationTypeDao.invokeValue()?.map(
            notificationTypeRepositoryLocalMapper::toNotificationType)
    }

    suspend fun insertNotificationTypes(notificationTypes: List<NotificationType>) {
        // Each model is mapped to an entity and passed as one vararg call, so an empty list sends
        // no entities.
        notificationTypeDao.invokeArray(
            *notificationTypes.map(
                notificationTypeRepositoryLocalMapper::toEntity
            ).toTypedArray()
        )
    }

}
