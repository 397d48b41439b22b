/*
 * Serves notification types from local storage once a network fetch has succeeded, and otherwise
 * fetches them through the API repository inside controlledRunner, storing each successful result
 * locally for later calls.
 */
package org.seldenia.customerapp.repository.repositories.notificationtype

import app.account.session.Result as Result2
import org.seldenia.customerapp.core.coroutine.ControlledRunner
import org.seldenia.customerapp.model.NotificationType

class NotificationTypeRepositoryImpl(
    private val notificationTypeRepositoryApi: NotificationTypeRepositoryApi,
    private val notificationTypeRepositoryLocal: NotificationTypeRepositoryLocal
) : NotificationTypeRepository {

    // Set once a successful network fetch has been stored locally
    private var cached = false
    private val controlledRunner = ControlledRunner()

    override suspend fun getNotificationTypes(): Result2<List<NotificationType>>{
        // If the local read returns null even after caching, the call falls through to a network
        // fetch.
        if(cached)
            notificationTypeRepositoryLocal.findAllNotificationTypes()?.let {
                return Result2.Success(it)
            }
        return controlledRunner.joinPreviousOrRun {
            notificationTypeRepositoryApi.getAllNotificationTypes().also {
                (it as? Result2.Success)?.body?.let {
                    // Only a Success with a non-null body sets the flag and is stored, so after a
                    // Failure the next call fetches again.
                    cached = true
                    notificationTypeRepositoryLocal.insertNotificationTypes(it)
                }
            }
        } as Result2<List<NotificationType>>
    }

}
