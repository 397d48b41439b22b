package app.outage

import app.location2.StatePlaneConverter
import app.mapper.Mapper
import app.model.LocationCoordinates
import app.model.Outage
import app.text.orFalse
import org.seldenia.customerapp.api.model.response.outage.ElectricOutageResponse

class ElectricOutageResponseMapper : Mapper<ElectricOutageResponse, Outage> {

    override fun map(from: ElectricOutageResponse): Outage {
        return toElectricOutage(from)
    }

    fun toElectricOutage(from: ElectricOutageResponse): Outage {
        // Projection needs both state-plane values; if either is missing, the outage gets
        // LocationCoordinates.invalid.
        val coordinates: LocationCoordinates = if (from.x != null && from.y != null) {
            StatePlaneConverter
                .projectToLatLng(from.x!!, from.y!!)
        } else {
            LocationCoordinates.invalid
        }

        // A missing id or message becomes "", a missing count becomes 0 and a missing inactive
        // flag becomes false; accuracyMessage is always empty.
        return Outage(
            id = from.id ?: "",
            affectedCount = from.affectedCount?.toInt() ?: 0,
            originalCoordinates = coordinates,
            status = from.status,
            cause = from.cause,
            startTime = from.startTime,
            message = from.message ?: "",
            accuracyMessage = "",
            isInactive = from.inactive.orFalse()
        )
    }
}
