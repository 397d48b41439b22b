/*
 * Reads and writes NotificationThresholdResponse as a JSON object with a single required
 * "notificationThreshold" array. Each array element goes through the list adapter fetched from
 * Moshi. fromJson skips unknown keys. It fails both when the key holds JSON null and when the key
 * never appears. toJson refuses a null value rather than writing JSON null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class NotificationThresholdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationThresholdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationThreshold")

  private
      val listOfResponseAdapter: JsonAdapter<List<NotificationThresholdResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationThresholdResponse.Response::class.java), emptySet(), "notificationThreshold")

  override fun fromJson(reader: JsonReader): NotificationThresholdResponse {
    var notificationThreshold: List<NotificationThresholdResponse.Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 only for "notificationThreshold". A result of -1 means any other name,
      // and both that name and its value are consumed so the reader stays aligned.
      when (reader.selectName(options)) {
        0 -> notificationThreshold = listOfResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("notificationThreshold", "notificationThreshold",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (notificationThreshold == null) {
      throw Util.missingProperty("notificationThreshold",
          "notificationThreshold", reader)
    }
    return NotificationThresholdResponse(notificationThreshold)
  }

  override fun toJson(writer: JsonWriter,
      value_: NotificationThresholdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationThreshold")
    listOfResponseAdapter.toJson(writer, value_.notificationThreshold)
    writer.endObject()
  }

  /**
   * Capacity 51 covers the 21-character prefix, the 29-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NotificationThresholdResponse")
      append(')') }
}
