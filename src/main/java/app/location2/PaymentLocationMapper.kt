/*
 * Turns a LocationFeature into a PaymentLocation. It pulls six text attributes from the feature's
 * attribute map by fixed upper-case keys and maps the geometry with the injected coordinates
 * mapper. A missing attribute becomes an empty string.
 */
package app.location2

import app.model.LocationCoordinates
import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.location.LocationFeature
import org.seldenia.customerapp.model.PaymentLocation

class PaymentLocationMapper(
    private val coordinatesMapper: Mapper<LocationFeature.LocationGeometry, LocationCoordinates>)
  : Mapper<LocationFeature, PaymentLocation> {

  @Suppress("UNCHECKED_CAST")
  private fun <T> attribute(map: Map<String, *>, key: String): T? {
    return map[key] as? T
  }

  override fun map(from: LocationFeature): PaymentLocation {
    return from.run {
      PaymentLocation(
        attribute<String>(attributes, "ADDRESS") ?: "",
        attribute<String>(attributes, "CITY") ?: "",
        attribute<String>(attributes, "STATE") ?: "",
        attribute<String>(attributes, "LOCATIONTYPE") ?: "",
        attribute<String>(attributes, "LOCATIONNAME") ?: "",
        attribute<String>(attributes, "HOURS") ?: "",
        coordinatesMapper.map(geometry))
    }
  }

  companion object
}
