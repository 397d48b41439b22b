/*
 * Implements NotificationThresholdRepository by delegating to NotificationThresholdRepositoryApi.
 * Create and update read the person from AccountSession at call time and send its id with the
 * request. If there is no person, they return Result.Failure(NoPersonFoundException) and make no
 * network call. Listing and removal need no person and pass the API result through.
 */
package org.seldenia.customerapp.repository.repositories.notificationthreshold

import org.seldenia.customerapp.model.error.NoPersonFoundException
import app.factory2.NotificationThresholdRepository
import app.account.session.AccountSession
import app.account.session.Result

class NotificationThresholdRepositoryImpl(
    private val notificationThresholdRepositoryApi: NotificationThresholdRepositoryApi,
    private val notificationThresholdRepositoryLocal: NotificationThresholdRepositoryLocal,
    private val accountSession: AccountSession,
) : NotificationThresholdRepository {

    /**
     * The elvis branch only runs when the person is null. A Failure from the API is a non-null
     * Result, so it is returned as it is.
     */
    override suspend fun updateNotificationThreshold(
        notificationThresholdId: String,
        servicePointId: String,
        serviceDescription: String,
        timePeriodInMinutes: String,
        value: Double,
        type: String,
        utilityType: String,
    ) = accountSession.person?.let {
        notificationThresholdRepositoryApi.updateNotificationThreshold(
            notificationThresholdId = notificationThresholdId,
            servicePointId =  servicePointId,
            serviceDescription = serviceDescription,
            timePeriodInMinutes = timePeriodInMinutes,
            value = value,
            type = type,
            personId = it.id,
            utilityType = utilityType
        )
    } ?: Result.Failure(NoPersonFoundException)

    /**
     * A Success is rebuilt with the same body, and any failure is returned unchanged.
     */
    override suspend fun findAllNotificationThresholds() = when (val result = notificationThresholdRepositoryApi.getAllNotificationThresholds()) {
        is Result.Success -> Result.Success(result.body)
        else -> result
    }

    /**
     * Unlike create and update, removal does not check AccountSession, so it is tried even when no
     * person is present.
     */
    override suspend fun removeNotificationThreshold(
        notificationThresholdId: String,
    ) = notificationThresholdRepositoryApi.removeNotificationThreshold(notificationThresholdId)

    /**
     * Uses the same person check as update. The person id always comes from the session, never
     * from a caller argument.
     */
    override suspend fun createNotificationThreshold(
        servicePointId: String,
        serviceDescription: String,
        timePeriodInMinutes: String,
        value: Double,
        type: String,
        utilityType: String,
    ): Result<*> = accountSession.person?.let {
        notificationThresholdRepositoryApi.createNotificationThreshold(
            servicePointId =  servicePointId,
            serviceDescription = serviceDescription,
            timePeriodInMinutes = timePeriodInMinutes,
            value = value,
            type = type,
            personId = it.id,
            utilityType = utilityType
        )
    } ?: Result.Failure(NoPersonFoundException)
}
