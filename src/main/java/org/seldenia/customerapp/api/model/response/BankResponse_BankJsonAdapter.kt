/*
 * Reads and writes BankResponse.Bank as a JSON object with four optional string fields, all passed
 * through one nullable String adapter obtained from Moshi. Unknown keys are skipped, and a key
 * that is absent or null leaves its field null, so no field is required. Writing names each of the
 * four keys in a fixed order and leaves the handling of null values to the writer.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class BankResponse_BankJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankResponse.Bank>() {
  /**
   * The order matters: positions 0 to 3 must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "routingNumber", "name",
      "description")

  /**
   * The name "id" only labels the lookup, and this one adapter serves all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BankResponse.Bank").append(')') }

  override fun fromJson(reader: JsonReader): BankResponse.Bank {
    var id: String? = null
    var routingNumber: String? = null
    var name: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, so {"name":"A","name":"B"} yields name "B".
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> routingNumber = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field may come back null, so callers must check each one before using it.
    return BankResponse.Bank(
        id = id,
        routingNumber = routingNumber,
        name = name,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: BankResponse.Bank?) {
    // Null input throws rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("routingNumber")
    nullableStringAdapter.toJson(writer, value.routingNumber)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
