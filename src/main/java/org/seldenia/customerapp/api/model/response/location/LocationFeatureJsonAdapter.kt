/*
 * Converts between JSON and LocationFeature. The "attributes" object goes to a Moshi map adapter,
 * and the "geometry" object goes to the LocationGeometry adapter that Moshi resolves. Reading
 * accepts the two keys in any order, skips other keys, and requires both keys to be present and
 * non-null. Writing emits attributes first, then geometry.
 */
package org.seldenia.customerapp.api.model.response.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class LocationFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<LocationFeature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "geometry")

  /**
   * Values typed Any are read as Moshi's standard JSON types, so a number such as 3 arrives in the
   * map as the Double 3.0.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "attributes")

  private val locationGeometryAdapter: JsonAdapter<LocationFeature.LocationGeometry> =
      moshi.adapter(LocationFeature.LocationGeometry::class.java, emptySet(), "geometry")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LocationFeature").append(')') }

  public override fun fromJson(reader: JsonReader): LocationFeature {
    var attributes: Map<String, Any>? = null
    var geometry: LocationFeature.LocationGeometry? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier; a JSON null for either key throws at
      // once and is not kept.
      when (reader.selectName(options)) {
        0 -> {
          attributes = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
        }
        1 -> {
          geometry = locationGeometryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometry", "geometry",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing attributes key is reported before a
    // missing geometry key.
    return LocationFeature(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationFeature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    mapOfStringAnyAdapter.toJson(writer, value_.attributes)
    writer.name("geometry")
    locationGeometryAdapter.toJson(writer, value_.geometry)
    writer.endObject()
  }
}
