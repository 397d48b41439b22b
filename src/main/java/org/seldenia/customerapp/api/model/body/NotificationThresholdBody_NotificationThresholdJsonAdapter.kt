/*
 * Converts NotificationThreshold to and from a JSON object of seven optional members: six strings
 * and the number "value". Reading starts every local at null, overwrites it when its name appears
 * and skips unknown names. Absent or null members therefore stay null, and nothing is rejected as
 * missing. Writing names all seven members in declaration order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationThresholdBody_NotificationThresholdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationThresholdBody.NotificationThreshold>() {
  private val options: JsonReader.Options = JsonReader.Options.of("servicePointId",
      "serviceDescription", "timePeriod", "value", "thresholdType", "personId", "utilityType")

  /**
   * Typed as String? because Moshi's String adapter reads a JSON null as null instead of failing;
   * the same instance serves all six string members.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "servicePointId")

  /**
   * javaObjectType asks for the boxed Double adapter, which accepts null; the primitive double
   * adapter would throw on a JSON null "value".
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): NotificationThresholdBody.NotificationThreshold {
    reader.beginObject()
    var servicePointId: String? = null
    var serviceDescription: String? = null
    var timePeriod: String? = null
    var `value`: Double? = null
    var thresholdType: String? = null
    var personId: String? = null
    var utilityType: String? = null
    while (reader.hasNext()) {
      // Indexes 0 to 6 follow the order in options, so adding a member means extending both lists
      // together.
      when (reader.selectName(options)) {
        0 -> servicePointId = nullableStringAdapter.fromJson(reader)
        1 -> serviceDescription = nullableStringAdapter.fromJson(reader)
        2 -> timePeriod = nullableStringAdapter.fromJson(reader)
        3 -> `value` = nullableDoubleAdapter.fromJson(reader)
        4 -> thresholdType = nullableStringAdapter.fromJson(reader)
        5 -> personId = nullableStringAdapter.fromJson(reader)
        6 -> utilityType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationThresholdBody.NotificationThreshold(
        servicePointId = servicePointId,
        serviceDescription = serviceDescription,
        timePeriod = timePeriod,
        `value` = `value`,
        thresholdType = thresholdType,
        personId = personId,
        utilityType = utilityType
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationThresholdBody.NotificationThreshold?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With the writer's default of not serializing nulls, a null field's name and value are both
    // dropped, so "value": null is written only when serializeNulls is on.
    writer.name("servicePointId")
    nullableStringAdapter.toJson(writer, value_.servicePointId)
    writer.name("serviceDescription")
    nullableStringAdapter.toJson(writer, value_.serviceDescription)
    writer.name("timePeriod")
    nullableStringAdapter.toJson(writer, value_.timePeriod)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.`value`)
    writer.name("thresholdType")
    nullableStringAdapter.toJson(writer, value_.thresholdType)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("utilityType")
    nullableStringAdapter.toJson(writer, value_.utilityType)
    writer.endObject()
  }

  /**
   * 69 is 21 for the prefix, plus 47 for the qualified type name, plus 1 for the bracket.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("NotificationThresholdBody.NotificationThreshold").append(')') }
}
