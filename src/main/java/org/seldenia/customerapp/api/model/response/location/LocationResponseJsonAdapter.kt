/*
 * Converts between JSON and LocationResponse, an object whose "features" key holds an array of
 * LocationFeature objects. The list adapter decodes each element with the LocationFeature adapter
 * that Moshi resolves, so one failing feature aborts the whole response.
 */
package org.seldenia.customerapp.api.model.response.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val listOfLocationFeatureAdapter: JsonAdapter<List<LocationFeature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationFeature::class.java), emptySet(), "features")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LocationResponse {
    var features: List<LocationFeature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only "features" is recognised; every other key is skipped together with its value, nested
      // content included.
      when (reader.selectName(options)) {
        0 -> {
          features = listOfLocationFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
              "features", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "features" key throws, but an empty array gives a response with an empty list.
    return LocationResponse(
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    // The list is written as a JSON array in its iteration order.
    listOfLocationFeatureAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
