/*
 * Reads and writes AddressBody as a JSON object through Moshi. fromJson collects each field into a
 * nullable local and builds the body only after the whole object is read, so required fields are
 * checked twice: an explicit JSON null fails at once, while a missing key fails at the end. toJson
 * writes all five keys in a fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddressBody>() {
  /**
   * Option order sets the indexes 0 to 4 matched in fromJson, so adding a field means updating
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "address2", "city",
      "state", "zip")

  /**
   * Shared by the four required fields; a null it returns is turned into an error by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address2")

  override fun fromJson(reader: JsonReader): AddressBody {
    var address: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"address": null} fails here with unexpectedNull before the rest of the object
        // is read.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> address2 = nullableStringAdapter.fromJson(reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with no zip key reaches here with zip still null and fails with
    // missingProperty, while a missing address2 is allowed.
    return AddressBody(
      address = address ?: throw Util.missingProperty("address", "address", reader),
      address2 = address2,
      city = city ?: throw Util.missingProperty("city", "city", reader),
      state = state ?: throw Util.missingProperty("state", "state", reader),
      zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value.address2)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("AddressBody")
      append(')')
    }
}
