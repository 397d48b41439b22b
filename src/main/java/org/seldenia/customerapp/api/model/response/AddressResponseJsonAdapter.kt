/*
 * Maps AddressResponse to and from a flat JSON object of five optional strings: address, address2,
 * city, state and zip. fromJson walks the object's names once, stores matches by their index in
 * options, and discards unknown names together with their values. It then calls the constructor
 * with whatever was found. Nothing is required, so an empty object yields an AddressResponse whose
 * properties are all null. toJson writes the five names back in the same order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "address2", "city",
      "state", "zip")

  /**
   * One adapter serves all five properties, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  override fun fromJson(reader: JsonReader): AddressResponse {
    var address: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> address2 = nullableStringAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> state = nullableStringAdapter.fromJson(reader)
        4 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressResponse(
        address = address,
        address2 = address2,
        city = city,
        state = state,
        zip = zip
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
    writeAddressResponse(writer, value_)
  }

  private fun writeAddressResponse(writer: JsonWriter, value_: AddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(AddressResponse)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddressResponse").append(')') }
}
