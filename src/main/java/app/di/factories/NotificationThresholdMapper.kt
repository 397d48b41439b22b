/*
 * Copies a NotificationThreshold into a NotificationThresholdEntity one field at a time, keeping
 * the person, service point, period, value, threshold and utility types and active flag unchanged.
 */
package app.di.factories

import app.entity.NotificationThresholdEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.NotificationThreshold

class NotificationThresholdMapper() :
    Mapper<Any, NotificationThresholdEntity> {
    /**
     * Throws ClassCastException when from is not a NotificationThreshold, since the parameter is
     * typed Any.
     */
    override fun map(from: Any): NotificationThresholdEntity {
        return mapNotificationThreshold(from as NotificationThreshold)
    }

    fun mapNotificationThreshold(from: NotificationThreshold): NotificationThresholdEntity =
        NotificationThresholdEntity(
            id = from.id,
            personId = from.personId,
            servicePointId = from.servicePointId,
            serviceDescription = from.serviceDescription,
            timePeriod = from.timePeriod,
            value = from.value,
            thresholdType = from.thresholdType,
            utilityType = from.utilityType,
            active = from.active
        )
}
