/*
 * Turns calls on NotificationThresholdService into Result values. Each method makes one service
 * call and maps the NetworkResult it gets back. Success goes through
 * NotificationThresholdApiMappers. Error hands its error to Result.Failure. Failure wraps its
 * throwable in a new Exception. Create and update build the same NotificationThresholdBody from
 * their arguments. Update also sends the threshold id.
 */
package org.seldenia.customerapp.repository.repositories.notificationthreshold

import app.api.service.NotificationThresholdService
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.NotificationThresholdBody
import app.account.session.Result

/**
 * The mapper is used only for responses that carry thresholds, so removal needs just the service.
 */
class NotificationThresholdRepositoryApi(
    private val notificationThresholdApi: NotificationThresholdService,
    private val notificationThresholdApiMappers: NotificationThresholdApiMappers
) {

    /**
     * Every element of the response list is mapped. An empty list gives Result.Success with an
     * empty list, not a failure.
     */
    suspend fun getAllNotificationThresholds() = when (val result = notificationThresholdApi.getNotificationThresholds()) {
        is NetworkResult.Success -> Result.Success(result.body.notificationThreshold.map { notificationThresholdApiMappers.toNotificationThreshold(it) })
        is NetworkResult.Error -> Result.Failure(result.error)
        is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
    }

    /**
     * timePeriodInMinutes is sent unchanged as the body's timePeriod string, and type is sent as
     * thresholdType. The whole response list is mapped and then first() is taken. An empty list
     * throws NoSuchElementException out of the coroutine instead of giving Result.Failure.
     */
    suspend fun updateNotificationThreshold(
        notificationThresholdId: String,
        servicePointId: String,
        serviceDescription: String,
        timePeriodInMinutes: String,
        value: Double,
        type: String,
        personId: String,
        utilityType: String,
    ) = when (val result = notificationThresholdApi.updateNotificationThreshold(
        notificationThresholdId = notificationThresholdId,
        notificationThresholdBody = NotificationThresholdBody(
            NotificationThresholdBody.NotificationThreshold(
                servicePointId =  servicePointId,
                serviceDescription = serviceDescription,
                timePeriod = timePeriodInMinutes,
                value = value,
                thresholdType = type,
                personId = personId,
                utilityType = utilityType
            )
        )
    )) {
        is NetworkResult.Success -> Result.Success(result.body.notificationThreshold.map { notificationThresholdApiMappers.toNotificationThreshold(it) }.first())
        is NetworkResult.Error -> Result.Failure(result.error)
        is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
    }

    /**
     * A Success response carries nothing the caller uses, so it becomes Result.Success(Unit).
     */
    suspend fun removeNotificationThreshold(
        notificationThresholdId: String,
    ) = when (val result = notificationThresholdApi.deleteNotificationThreshold(notificationThresholdId)) {
        is NetworkResult.Success -> Result.Success(Unit)
        is NetworkResult.Error -> Result.Failure(result.error)
        is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
    }

    /**
     * Builds the same body as the update call, minus the id. The created threshold is the first
     * element of the returned list, with the same empty-list behaviour.
     */
    suspend fun createNotificationThreshold(
        servicePointId: String,
        serviceDescription: String,
        timePeriodInMinutes: String,
        value: Double,
        type: String,
        personId: String,
        utilityType: String,
    ) = when (val result = notificationThresholdApi.createNotificationThreshold(
        notificationThresholdBody = NotificationThresholdBody(
            NotificationThresholdBody.NotificationThreshold(
                servicePointId =  servicePointId,
                serviceDescription = serviceDescription,
                timePeriod = timePeriodInMinutes,
                value = value,
                thresholdType = type,
                personId = personId,
                utilityType = utilityType
            )
        )
    )) {
        is NetworkResult.Success -> Result.Success(result.body.notificationThreshold.map { notificationThresholdApiMappers.toNotificationThreshold(it) }.first())
        is NetworkResult.Error -> Result.Failure(result.error)
        is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
    }
}
