package app.outage

import app.location2.StatePlaneConverter
import app.mapper.Mapper
import app.model.LocationCoordinates
import app.model.Outage
import org.seldenia.customerapp.api.model.response.outage.ElectricOutageResponse

class ElectricOutageResponseMapper : Mapper<ElectricOutageResponse, Outage> {

    override fun map(from: ElectricOutageResponse): Outage {
        return toElectricOutage(from)
    }

    fun toElectricOutage(from: ElectricOutageResponse): Outage {
        // Projection needs both state-plane values; if either is missing, the outage gets
        // LocationCoordinates.INVALID.
        val coordinates: LocationCoordinates = if (from.x != null && from.y != null) {
            StatePlaneConverter
                .projectToLatLng(from.x!!.toDouble(), from.y!!.toDouble())
        } else {
            LocationCoordinates.INVALID
        }

        // A missing id or message becomes "", a missing count becomes 0 and a missing
        // ertProvided flag becomes false; servicePointId is always empty.
        return Outage(
            id = from.id ?: "",
            customerCount = from.customerCount?.toInt() ?: 0,
            coordinates = coordinates,
            reportedAt = from.reportedDateTime,
            estimatedRestore = from.estimatedRestoreTime,
            ertRangeWidth = from.ertRangeWidth,
            outageMapMessage = from.outageMapMessage ?: "",
            servicePointId = "",
            ertProvided = from.ertProvided ?: false
        )
    }
}
