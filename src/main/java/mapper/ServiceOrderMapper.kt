package mapper

import app.entity.OutageEntity
import app.model.LocationCoordinates
import app.model.Outage
import mapping.Mapper

class ServiceOrderMapper : Mapper {

    override fun map(from: Any): Any {
        return (from as OutageEntity).toServiceOrder()
    }

    /**
     * Despite the name, this builds an Outage from an OutageEntity; latitude and longitude are
     * joined into LocationCoordinates, and servicePointId becomes premiseId.
     */
    fun OutageEntity.toServiceOrder(): Outage {
        return Outage(
            id = id,
            customerCount = customerCount,
            locationCoordinates = LocationCoordinates(
                latitude = latitude,
                longitude = longitude
            ),
            reportedAt = reportedAt,
            estimatedRestore = estimatedRestore,
            ertRangeWidth = ertRangeWidth,
            outageMapMessage = outageMapMessage,
            premiseId = servicePointId,
            isErtProvided = isErtProvided
        )
    }
}
