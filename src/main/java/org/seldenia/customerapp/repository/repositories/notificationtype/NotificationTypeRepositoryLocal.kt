/*
 * Reads and writes notification types through a ValueRpcService of entities, mapping entities to
 * models with NotificationTypeMapper on read and models to entities with the local mapper on
 * write.
 */
package org.seldenia.customerapp.repository.repositories.notificationtype

import app.dao.ValueRpcService
import app.entity.NotificationTypeEntity
import mapper.NotificationTypeMapper
import org.seldenia.customerapp.model.NotificationType

class NotificationTypeRepositoryLocal(
    private val notificationTypeDao: ValueRpcService<NotificationTypeEntity>,
    private val notificationTypeRepositoryLocalMapper: NotificationTypeRepositoryLocalMapper,
    private val notificationTypeMapper: NotificationTypeMapper
) {

    suspend fun findAllNotificationTypes(): List<NotificationType>? {
        // A null value from getValue gives null rather than an empty list, which
        // NotificationTypeRepositoryImpl treats as a cache miss.
        return (notificationTypeDao.getValue() as List<NotificationTypeEntity>?)?.map {
            notificationTypeMapper.map(it) as NotificationType }
    }

    suspend fun insertNotificationTypes(notificationTypes: List<NotificationType>) {
        // Each model is mapped to an entity and passed in one array, so an empty list sends
        // no entities.
        notificationTypeDao.insert(
            notificationTypes.map(
                notificationTypeRepositoryLocalMapper::toEntity
            ).toTypedArray()
        )
    }

}
