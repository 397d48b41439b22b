/*
 * Converts AdditionalInfoBody to and from a JSON object with Moshi, using one nullable string
 * adapter for both fields; reading matches names against a fixed option list, and writing always
 * emits both keys in order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalInfoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfoBody>() {
  /**
   * Indexes 0 and 1 here must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): AdditionalInfoBody {
    var key: String? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Absent fields stay null, and a repeated name overwrites the earlier value.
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
    return AdditionalInfoBody(
      key = key,
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: AdditionalInfoBody?) {
    // A null body throws instead of writing JSON null, so callers must wrap the adapter for
    // nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("AdditionalInfoBody")
      append(')')
    }
}
