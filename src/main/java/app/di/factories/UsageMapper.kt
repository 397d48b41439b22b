/*
 * Converts an Outage into an OutageEntity, flattening its coordinates into separate latitude and
 * longitude fields.
 */
package app.di.factories

import app.entity.OutageEntity
import app.mapper.Mapper
import app.model.Outage

class UsageMapper() :
    Mapper<Any, OutageEntity> {
    override fun map(from: Any): OutageEntity {
        return mapUsage(from as Outage)
    }

    /**
     * The timestamp is the wall clock time in milliseconds at mapping, not a value from the
     * Outage, so mapping the same outage twice gives different timestamps.
     */
    fun mapUsage(from: Outage): OutageEntity =
        OutageEntity(
            id = from.id, customerCount = from.customerCount,
            latitude = from.coordinates.latitude, longitude = from.coordinates.longitude,
            reportedAt = from.reportedAt, estimatedRestore = from.estimatedRestore,
            ertRangeWidth = from.ertRangeWidth, outageMapMessage = from.outageMapMessage,
            timestamp = System.currentTimeMillis(),
            servicePointId = from.servicePointId,
            ertProvided = from.ertProvided
        )

}
