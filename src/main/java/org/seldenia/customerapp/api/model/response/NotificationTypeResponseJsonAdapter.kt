/*
 * Converts NotificationTypeResponse to and from a JSON object whose only recognised key,
 * "notificationType", holds an array. The array is decoded element by element through a list
 * adapter taken from Moshi. fromJson requires that key to be present and non-null, throws
 * otherwise, and skips every other key. toJson writes the single key. It throws a
 * NullPointerException when given a null value unless the adapter is wrapped with nullSafe().
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class NotificationTypeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationType")

  private
      val listOfNotificationTypeAdapter: JsonAdapter<List<NotificationTypeResponse.NotificationType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationTypeResponse.NotificationType::class.java), emptySet(), "notificationType")

  override fun fromJson(reader: JsonReader): NotificationTypeResponse {
    var notificationType: List<NotificationTypeResponse.NotificationType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null fails immediately here. An absent key fails only after
        // the whole object has been read.
        0 -> notificationType = listOfNotificationTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("notificationType",
            "notificationType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (notificationType == null) {
      throw Util.missingProperty("notificationType",
          "notificationType", reader)
    }
    return NotificationTypeResponse(notificationType)
  }

  override fun toJson(writer: JsonWriter,
      value_: NotificationTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationType")
    listOfNotificationTypeAdapter.toJson(writer, value_.notificationType)
    writer.endObject()
  }

  /**
   * Capacity 46 is the 21-character prefix, plus the 24-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotificationTypeResponse")
      append(')') }
}
