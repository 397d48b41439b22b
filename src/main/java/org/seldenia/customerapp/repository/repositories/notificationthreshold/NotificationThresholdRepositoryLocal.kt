/*
 * Keeps a dao of threshold entities and a Gateway as private constructor properties; the class
 * declares no other members.
 */
package org.seldenia.customerapp.repository.repositories.notificationthreshold

import app.dao.EmptyRpcService
import app.entity.NotificationThresholdEntity
import app.factory2.Gateway

class NotificationThresholdRepositoryLocal(
    private val notificationThresholdDao: EmptyRpcService<NotificationThresholdEntity>,
    private val gateway: Gateway
)
