package org.seldenia.customerapp.repository.repositories.notificationtype

import app.account.session.Result as Result2
import app.api.service.NotificationTypeService
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.NotificationTypeResponse
import org.seldenia.customerapp.model.NotificationType
import app.mapping.NotificationTypeMapper

class NotificationTypeRepositoryApi(
    private val notificationTypeApi: NotificationTypeService,
    private val notificationTypeRepositoryApiMapper: NotificationTypeMapper
) {

    suspend fun getAllNotificationTypes(): Result2<List<NotificationType>> {
        // Maps all three network outcomes onto Result2; a Failure's throwable is wrapped in a new
        // Exception, so callers only ever see Result2.Failure.
        return when(val result = notificationTypeApi.getNotificationTypes()){
            is NetworkResult.Success -> Result2.Success(result.body.notificationType.map(notificationTypeRepositoryApiMapper::map))
            is NetworkResult.Error -> Result2.Failure(result.error)
            is NetworkResult.Failure -> Result2.Failure(Exception(result.throwable))
        }
    }

}
