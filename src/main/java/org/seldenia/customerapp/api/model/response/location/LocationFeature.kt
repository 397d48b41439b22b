/*
 * Models one location feature as a free-form attribute map plus a geometry that holds x and y as
 * doubles.
 */
package org.seldenia.customerapp.api.model.response.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationFeature(
    val attributes: Map<String, Any>,
    val geometry: LocationGeometry
) {
  @JsonClass(generateAdapter = true)
  data class LocationGeometry(
      val x: Double,
      val y: Double
  )
}
