/*
 * Converts PendingStopDateResponse to and from a JSON object holding one nullable number,
 * pendingStopDate. fromJson checks each key against options, reads a matching value through a
 * boxed-Long adapter and skips any other key; toJson writes the same key back.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PendingStopDateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingStopDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pendingStopDate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pendingStopDate")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PendingStopDateResponse").append(')') }

  override fun fromJson(reader: JsonReader): PendingStopDateResponse {
    var pendingStopDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave pendingStopDate null, and a repeated key
        // overwrites the earlier value.
        0 -> pendingStopDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PendingStopDateResponse(
        pendingStopDate = pendingStopDate
    )
  }

  /**
   * A null value throws here instead of being written as JSON null; wrapping the adapter with
   * nullSafe() handles null.
   */
  override fun toJson(writer: JsonWriter, value_: PendingStopDateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingStopDate")
    nullableLongAdapter.toJson(writer, value_.pendingStopDate)
    writer.endObject()
  }
}
