/*
 * Maps a location geometry to LocationCoordinates by handing its x and y to StatePlaneConverter.
 * The converter may return LocationCoordinates.INVALID when its latitude iteration does not
 * converge.
 */
package app.location2

import app.model.LocationCoordinates
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.location.LocationFeature

/** Converts a location geometry into latitude/longitude coordinates */
class LocationGeometryMapper : Mapper<LocationFeature.LocationGeometry, LocationCoordinates> {
    override fun map(from: LocationFeature.LocationGeometry): LocationCoordinates {
        return StatePlaneConverter.convertGeometry(from)
    }
}
