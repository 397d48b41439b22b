/*
 * Reads and writes NotificationThresholdBody as a JSON object with one member,
 * "notificationThreshold", whose contents go through the NotificationThreshold adapter obtained
 * from Moshi at construction. When reading, unknown names are skipped with skipName and skipValue.
 * A JSON null member throws at once, and a member never seen throws after the closing brace. When
 * writing, the member is always present.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationThresholdBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationThresholdBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationThreshold")

  private val notificationThresholdAdapter:
      JsonAdapter<NotificationThresholdBody.NotificationThreshold> =
      moshi.adapter(NotificationThresholdBody.NotificationThreshold::class.java, emptySet(),
      "notificationThreshold")

  override fun fromJson(reader: JsonReader): NotificationThresholdBody {
    reader.beginObject()
    var notificationThreshold: NotificationThresholdBody.NotificationThreshold? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Although every inner field is nullable, the member itself must be an object, not null.
        0 -> notificationThreshold = notificationThresholdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationThreshold", "notificationThreshold", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationThresholdBody(
        notificationThreshold = notificationThreshold ?:
            throw Util.missingProperty("notificationThreshold", "notificationThreshold", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationThresholdBody?) {
    // Throwing here keeps null out unless the adapter is wrapped by nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationThreshold")
    notificationThresholdAdapter.toJson(writer, value_.notificationThreshold)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, plus 25 for "NotificationThresholdBody", plus 1 for the bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NotificationThresholdBody").append(')') }
}
