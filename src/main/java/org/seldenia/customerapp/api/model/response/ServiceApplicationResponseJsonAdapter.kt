/*
 * Converts ServiceApplicationResponse to and from JSON with Moshi. It reads only the
 * "serviceApplicationDoc" key and hands its array to a list adapter for the nested document type,
 * fetched from the shared Moshi instance. Unknown keys are skipped with their values. Because the
 * list is nullable, a missing or null key leaves it null rather than failing.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.seldenia.customerapp.api.model.response.ServiceApplicationResponse.ServiceApplicationDoc

class ServiceApplicationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceApplicationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceApplicationDoc")

  private val nullableListOfServiceApplicationDocAdapter: JsonAdapter<List<ServiceApplicationDoc>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceApplicationDoc::class.java),
      emptySet(), "serviceApplicationDoc")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ServiceApplicationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceApplicationResponse {
    var serviceApplicationDoc: List<ServiceApplicationDoc>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each array element is decoded by whatever adapter Moshi resolves for
        // ServiceApplicationDoc, including its nested stop and start sections.
        0 -> serviceApplicationDoc = nullableListOfServiceApplicationDocAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceApplicationResponse(
        serviceApplicationDoc = serviceApplicationDoc
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceApplicationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceApplicationDoc")
    // A null list is still passed on to the adapter after the name is written.
    nullableListOfServiceApplicationDocAdapter.toJson(writer, value_.serviceApplicationDoc)
    writer.endObject()
  }
}
