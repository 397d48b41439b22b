/*
 * Reads and writes a LocationGeometry as a JSON object with numeric "x" and "y" members, using one
 * Double adapter for both. Reading requires both members and rejects nulls, and it skips unknown
 * members.
 */
package org.seldenia.customerapp.api.model.response.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LocationFeature_LocationGeometryJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationFeature.LocationGeometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  /**
   * Both coordinates share this adapter; "x" only labels it for error messages.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "x")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LocationFeature.LocationGeometry").append(')') }

  public override fun fromJson(reader: JsonReader): LocationFeature.LocationGeometry {
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Given {"x": 1.5, "y": 2.0, "z": 9}, x and y are set and z is skipped through the -1
      // branch; a second "x" would replace 1.5.
      when (reader.selectName(options)) {
        0 -> {
          x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        }
        1 -> {
          y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks either coordinate fails here with a missing-property error.
    return LocationFeature.LocationGeometry(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationFeature.LocationGeometry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
