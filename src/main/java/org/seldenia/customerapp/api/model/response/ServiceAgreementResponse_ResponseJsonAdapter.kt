/*
 * Converts ServiceAgreementResponse.Response to and from JSON with Moshi, using one nullable
 * string adapter from the shared Moshi instance for all three fields. Reading accepts the keys in
 * any order, skips unknown ones with their values, and leaves absent or null keys null, so {}
 * yields a Response with three nulls. Writing emits id, typeCode and statusDescription in that
 * fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceAgreementResponse_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceAgreementResponse.Response>() {
  /**
   * Position in this list is the case label in fromJson: 0 is id, 1 is typeCode and 2 is
   * statusDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typeCode",
      "statusDescription")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ServiceAgreementResponse.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceAgreementResponse.Response {
    var id: String? = null
    var typeCode: String? = null
    var statusDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the value read earlier.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> typeCode = nullableStringAdapter.fromJson(reader)
        2 -> statusDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceAgreementResponse.Response(
        id = id,
        typeCode = typeCode,
        statusDescription = statusDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceAgreementResponse.Response?) {
    // A null value can't be written here; a caller needing null must use the nullSafe wrapper the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("typeCode")
    nullableStringAdapter.toJson(writer, value_.typeCode)
    writer.name("statusDescription")
    nullableStringAdapter.toJson(writer, value_.statusDescription)
    writer.endObject()
  }
}
