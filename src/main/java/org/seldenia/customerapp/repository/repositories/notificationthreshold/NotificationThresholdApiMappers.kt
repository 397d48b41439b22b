/*
 * Converts a notification threshold API response into its model.
 */
package org.seldenia.customerapp.repository.repositories.notificationthreshold

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.NotificationThresholdResponse
import org.seldenia.customerapp.model.NotificationThreshold

class NotificationThresholdApiMappers(
    private val notificationThresholdMapper: Mapper<NotificationThresholdResponse.Response, NotificationThreshold>
) {
    /**
     * The mapper is typed to NotificationThreshold, so no cast is needed here.
     */
    fun toNotificationThreshold(response: NotificationThresholdResponse.Response) =
        notificationThresholdMapper.map(response)
}
