/*
 * Converts a notification threshold from a response into the app's model, which ties a threshold
 * value and type to a person, a service point and a time period.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.NotificationThresholdResponse
import org.seldenia.customerapp.model.NotificationThreshold

class NotificationThresholdMapper : Mapper<NotificationThresholdResponse.Response, NotificationThreshold> {

    override fun map(from: NotificationThresholdResponse.Response): NotificationThreshold {
        return from.toNotificationThreshold()
    }

    private fun NotificationThresholdResponse.Response.toNotificationThreshold(): NotificationThreshold {
        // Missing text becomes an empty string, a missing value becomes NaN and a missing active
        // flag becomes false, so a threshold whose flag was not sent reads as inactive.
        return NotificationThreshold(
            id = this.id ?: "",
            personId = this.personId ?: "",
            servicePointId = this.servicePointId ?: "",
            serviceDescription = this.serviceDescription ?: "",
            timePeriod = this.timePeriod ?: "",
            value = this.value ?: Double.NaN,
            thresholdType = this.thresholdType ?: "",
            utilityType = this.utilityType ?: "",
            active = this.active ?: false
        )
    }
}
