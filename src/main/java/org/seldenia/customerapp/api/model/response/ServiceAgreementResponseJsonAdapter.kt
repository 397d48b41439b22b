/*
 * Converts ServiceAgreementResponse to and from JSON with Moshi, mapping the hyphenated
 * "service-agreement" key to the serviceAgreement property. The list adapter comes from the shared
 * Moshi instance and is declared non-null, so reading enforces presence. An explicit null fails at
 * once, and a missing key fails after the object closes. Other keys are skipped with their values.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.ServiceAgreementResponse.Response

class ServiceAgreementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceAgreementResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("service-agreement")

  private val listOfResponseAdapter: JsonAdapter<List<Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Response::class.java), emptySet(),
      "serviceAgreement")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ServiceAgreementResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceAgreementResponse {
    // Nullable here only so absence can be detected, since the constructor needs a non-null list.
    var serviceAgreement: List<Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceAgreement = listOfResponseAdapter.fromJson(reader)
          if (serviceAgreement == null) {
            // Reports an explicit JSON null for this required field, naming both the property and
            // its JSON key.
            throw Util.unexpectedNull("serviceAgreement", "service-agreement", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceAgreementResponse(
        serviceAgreement = serviceAgreement ?: throw Util.missingProperty("serviceAgreement",
            "service-agreement", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceAgreementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service-agreement")
    listOfResponseAdapter.toJson(writer, value_.serviceAgreement)
    writer.endObject()
  }
}
