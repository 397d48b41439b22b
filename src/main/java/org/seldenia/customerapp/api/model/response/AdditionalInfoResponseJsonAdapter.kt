/*
 * Converts AdditionalInfoResponse to and from a JSON object with two optional string properties,
 * "key" and "value". fromJson collects them in any order, skips unknown names, and leaves either
 * one null when it is absent or explicitly null. toJson writes both through one shared nullable
 * string adapter.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): AdditionalInfoResponse {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of names in options, and a repeated name overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalInfoResponse(
        key = key,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalInfoResponse?) {
    writeAdditionalInfoResponse(writer, value_)
  }

  private fun writeAdditionalInfoResponse(writer: JsonWriter, value_: AdditionalInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written; null values are kept or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdditionalInfoResponse").append(')') }
}
