/*
 * Declares create, list, update and delete calls for notification thresholds under api/ami/v1.
 * Create and update post the same NotificationThresholdBody and return
 * NotificationThresholdResponse. Update and delete address one threshold by id in the path, and
 * delete returns no payload.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.NotificationThresholdBody
import org.seldenia.customerapp.api.model.response.NotificationThresholdResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationThresholdService {

    /**
     * This placeholder name is shared by the update and delete routes, so it must match the braced
     * segment in both paths.
     */
    companion object {
        private const val NOTIFICATION_THRESHOLD_ID = "notificationThresholdId"
    }

    @POST("api/ami/v1/notification-thresholds")
    suspend fun createNotificationThreshold(@Body notificationThresholdBody: NotificationThresholdBody): NetworkResult<NotificationThresholdResponse>

    @GET("api/ami/v1/notification-thresholds")
    suspend fun getNotificationThresholds(): NetworkResult<NotificationThresholdResponse>

    @PUT("api/ami/v1/notification-thresholds/{$NOTIFICATION_THRESHOLD_ID}")
    suspend fun updateNotificationThreshold(
        @Path(NOTIFICATION_THRESHOLD_ID) notificationThresholdId: String,
        @Body notificationThresholdBody: NotificationThresholdBody
    ): NetworkResult<NotificationThresholdResponse>

    @DELETE("api/ami/v1/notification-thresholds/{$NOTIFICATION_THRESHOLD_ID}")
    suspend fun deleteNotificationThreshold(@Path(NOTIFICATION_THRESHOLD_ID) notificationThresholdId: String): NetworkResult<Unit>
}
