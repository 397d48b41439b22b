/*
 * Converts an OutageEntity into an Outage. Latitude and longitude are grouped into a
 * LocationCoordinates value, and the other fields are copied.
 */
package mapper

import app.entity.OutageEntity
import app.model.LocationCoordinates
import app.model.Outage
import app.mapper.Mapper

class ServiceOrderMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as OutageEntity).toServiceOrder()
    }

    /**
     * Despite the name, this builds an Outage from an OutageEntity; latitude and longitude are
     * joined into LocationCoordinates.
     */
    fun OutageEntity.toServiceOrder(): Outage {
        // Apart from the coordinates, the id, customer count, report and restore times, range
        // width, map message, service point id and ertProvided flag pass through unchanged.
        return Outage(
            id = id,
            customerCount = customerCount,
            coordinates = LocationCoordinates(
                latitude = latitude,
                longitude = longitude
            ),
            reportedAt = reportedAt,
            estimatedRestore = estimatedRestore,
            ertRangeWidth = ertRangeWidth,
            outageMapMessage = outageMapMessage,
            servicePointId = servicePointId,
            ertProvided = ertProvided
        )
    }
}
