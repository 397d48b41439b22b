/*
 * Maps a single notification threshold entry to and from a JSON object with nine keys. Every
 * property is nullable, so fromJson starts each local at null and fills only the keys present. It
 * never reports a missing or null value, and it skips unknown keys. Three shared adapters cover
 * the types: one string adapter reused across seven properties, one for the double and one for the
 * boolean. toJson writes all nine names in the same order as the options list.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationThresholdResponse_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationThresholdResponse.Response>() {
  /**
   * The position of each name here is the integer that selectName returns and that the branches in
   * fromJson match. For example, "value" is 4 and "active" is 8. Reordering this list without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "servicePointId", "serviceDescription", "timePeriod", "value", "thresholdType", "personId",
      "utilityType", "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Double instead of the primitive double, so the adapter can
   * produce null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "value")

  /**
   * The boxed Boolean is used for the same reason: JSON null yields null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "active")

  override fun fromJson(reader: JsonReader): NotificationThresholdResponse.Response {
    var id: String? = null
    var servicePointId: String? = null
    var serviceDescription: String? = null
    var timePeriod: String? = null
    var value: Double? = null
    var thresholdType: String? = null
    var personId: String? = null
    var utilityType: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch simply assigns its local, so a key repeated in the input overwrites the
        // earlier value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> servicePointId = nullableStringAdapter.fromJson(reader)
        2 -> serviceDescription = nullableStringAdapter.fromJson(reader)
        3 -> timePeriod = nullableStringAdapter.fromJson(reader)
        4 -> value = nullableDoubleAdapter.fromJson(reader)
        5 -> thresholdType = nullableStringAdapter.fromJson(reader)
        6 -> personId = nullableStringAdapter.fromJson(reader)
        7 -> utilityType = nullableStringAdapter.fromJson(reader)
        8 -> active = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input reach the constructor as null.
    return NotificationThresholdResponse.Response(
        id = id,
        servicePointId = servicePointId,
        serviceDescription = serviceDescription,
        timePeriod = timePeriod,
        `value` = value,
        thresholdType = thresholdType,
        personId = personId,
        utilityType = utilityType,
        active = active
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: NotificationThresholdResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("servicePointId")
    nullableStringAdapter.toJson(writer, value_.servicePointId)
    writer.name("serviceDescription")
    nullableStringAdapter.toJson(writer, value_.serviceDescription)
    writer.name("timePeriod")
    nullableStringAdapter.toJson(writer, value_.timePeriod)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("thresholdType")
    nullableStringAdapter.toJson(writer, value_.thresholdType)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("utilityType")
    nullableStringAdapter.toJson(writer, value_.utilityType)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  /**
   * Capacity 60 is the 21-character prefix, plus the 38-character nested type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("NotificationThresholdResponse.Response")
      append(')') }
}
