/*
 * Reads and writes PendingStartDateResponse as an object with one optional "pendingStartDate"
 * number. Unlike the other adapters here, it requires no key. A missing key and an explicit null
 * both give a null value.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PendingStartDateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PendingStartDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pendingStartDate")

  /**
   * javaObjectType requests a boxed Long, so a JSON null can be read and written as a null value.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pendingStartDate")

  override fun toJson(writer: JsonWriter, value_: PendingStartDateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingStartDate")
    nullableLongAdapter.toJson(writer, value_.pendingStartDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PendingStartDateResponse {
    var pendingStartDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys overwrite one another, so the last value wins.
        0 -> pendingStartDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped with its value, so only pendingStartDate is ever read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PendingStartDateResponse(
        pendingStartDate = pendingStartDate
    )
  }

  /**
   * Names the adapter when it is printed. The 46 only sizes the builder.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PendingStartDateResponse").append(')')
  }
}
