/*
 * Lists notification types with one GET, resolved from the host root because the path starts with
 * a slash.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.response.NotificationTypeResponse
import retrofit2.http.GET

interface NotificationTypeService {

    @GET("/api/notification/v1/notification-types/")
    suspend fun getNotificationTypes(): NetworkResult<NotificationTypeResponse>
}
