/*
 * Reads and writes OutageReportBody as a JSON object with the single member "outage", delegating
 * its contents to the Body adapter that Moshi resolves at construction. Other names are skipped,
 * and a null or missing "outage" throws a JsonDataException.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutageReportBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutageReportBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outage")

  private val bodyAdapter: JsonAdapter<OutageReportBody.Body> =
      moshi.adapter(OutageReportBody.Body::class.java, emptySet(), "outage")

  override fun fromJson(reader: JsonReader): OutageReportBody {
    reader.beginObject()
    var outage: OutageReportBody.Body? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "outage" appears twice, the last value wins.
        0 -> outage = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outage", "outage",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing check comes only after endObject, so the whole object is consumed before an
    // absent member is reported.
    reader.endObject()
    return OutageReportBody(
        outage = outage ?: throw Util.missingProperty("outage", "outage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OutageReportBody?) {
    // Writing null throws; nullSafe() turns it into JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outage")
    bodyAdapter.toJson(writer, value_.outage)
    writer.endObject()
  }

  /**
   * 38 is 21 for the prefix, plus 16 for "OutageReportBody", plus 1 for the bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OutageReportBody").append(')') }
}
