/*
 * Reads and writes CharacteristicResponse as a JSON object with optional typeCode and value
 * strings, both sharing one nullable String adapter from Moshi. A key that is missing or null
 * leaves its field null, and unknown keys are skipped. Nothing is required, so an empty object {}
 * yields both fields null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class CharacteristicResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CharacteristicResponse>() {
  /**
   * Position 0 matches typeCode and position 1 matches value in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeCode")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CharacteristicResponse").append(')') }

  override fun fromJson(reader: JsonReader): CharacteristicResponse {
    var typeCode: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value.
        0 -> typeCode = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CharacteristicResponse(
        typeCode = typeCode,
        value = value
    )
  }

  /**
   * Null input throws; below, value.value is the string field of the object being written.
   */
  override fun toJson(writer: JsonWriter, value: CharacteristicResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typeCode")
    nullableStringAdapter.toJson(writer, value.typeCode)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
