/*
 * Converts the NotificationType nested in NotificationTypeResponse to and from a JSON object with
 * seven string keys. The constructor asks Moshi for two String adapters once, and every call
 * reuses them. fromJson matches each key against the options table and keeps its value in a local.
 * It builds the object only after the closing brace. toJson writes all seven keys back in the same
 * fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.NotificationTypeResponse.NotificationType

class NotificationTypeResponse_NotificationTypeJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationType>() {
  /**
   * selectName returns a key's position in this table, so "id" is 0 and "groupName" is 6, and the
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "emailTemplateId", "smsTemplateId",
      "pushNotificationTemplateId", "value", "displayValue", "groupName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One adapter serves all six optional properties, because each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailTemplateId")

  override fun toJson(writer: JsonWriter, value_: NotificationType?) {
    // A null object is refused rather than written as JSON null, and the message points callers to
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("emailTemplateId")
    // Whether a null optional field shows up in the output depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.emailTemplateId)
    writer.name("smsTemplateId")
    nullableStringAdapter.toJson(writer, value_.smsTemplateId)
    writer.name("pushNotificationTemplateId")
    nullableStringAdapter.toJson(writer, value_.pushNotificationTemplateId)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("displayValue")
    nullableStringAdapter.toJson(writer, value_.displayValue)
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NotificationType {
    var id: String? = null
    var emailTemplateId: String? = null
    var smsTemplateId: String? = null
    var pushNotificationTemplateId: String? = null
    var value: String? = null
    var displayValue: String? = null
    var groupName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id must hold a string, so an explicit JSON null is rejected here. For the other six
        // keys, null and absent both leave the local null, and a key repeated in the object keeps
        // its last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> emailTemplateId = nullableStringAdapter.fromJson(reader)
        2 -> smsTemplateId = nullableStringAdapter.fromJson(reader)
        3 -> pushNotificationTemplateId = nullableStringAdapter.fromJson(reader)
        4 -> value = nullableStringAdapter.fromJson(reader)
        5 -> displayValue = nullableStringAdapter.fromJson(reader)
        6 -> groupName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the table, such as an added "priority" field, are skipped together with
          // their whole value, even a nested one, so extra fields do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-id check runs only after endObject. A body like {"value":"x"} is read to the end
    // and then fails with missingProperty.
    return NotificationType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        emailTemplateId = emailTemplateId,
        smsTemplateId = smsTemplateId,
        pushNotificationTemplateId = pushNotificationTemplateId,
        value = value,
        displayValue = displayValue,
        groupName = groupName
    )
  }

  /**
   * Names the adapter when it is printed. The 63 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("NotificationTypeResponse.NotificationType").append(')')
  }
}
