/*
 * Converts Promotion objects to and from JSON with Moshi, one JSON key per constructor property.
 * Three adapters taken from the Moshi instance handle the value types (strings, string lists and
 * dates), and each is reused for every field of its type. fromJson fills nine nullable locals
 * while scanning names in any order and leaves absent keys null. toJson writes all nine keys in
 * the fixed order of the options list.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import org.seldenia.customerapp.api.model.response.PromotionResponse.Promotion

class PromotionResponse_PromotionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Promotion>() {
  /**
   * Indexes 0 to 8 here are the case labels in fromJson, so inserting or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image", "services",
      "accountClass", "billingClass", "body", "callout", "lastEditedDate")

  /**
   * Shared by all five string fields, although it was requested under the name "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "services")

  /**
   * Date conversion depends on whatever Date adapter the Moshi instance was built with.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastEditedDate")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PromotionResponse.Promotion").append(')')
  }

  override fun fromJson(reader: JsonReader): Promotion {
    var id: String? = null
    var title: String? = null
    var image: String? = null
    var services: List<String>? = null
    var accountClass: List<String>? = null
    var billingClass: List<String>? = null
    var body: String? = null
    var callout: String? = null
    var lastEditedDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value. An explicit JSON null and an absent key
      // both leave the property null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> services = nullableListOfStringAdapter.fromJson(reader)
        4 -> accountClass = nullableListOfStringAdapter.fromJson(reader)
        5 -> billingClass = nullableListOfStringAdapter.fromJson(reader)
        6 -> body = nullableStringAdapter.fromJson(reader)
        7 -> callout = nullableStringAdapter.fromJson(reader)
        8 -> lastEditedDate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so an empty object {} yields a Promotion with all nine fields null.
    return Promotion(
        id = id,
        title = title,
        image = image,
        services = services,
        accountClass = accountClass,
        billingClass = billingClass,
        body = body,
        callout = callout,
        lastEditedDate = lastEditedDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: Promotion?) {
    // Fields that are null still get their key written. Whether the null value itself appears
    // depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("services")
    nullableListOfStringAdapter.toJson(writer, value_.services)
    writer.name("accountClass")
    nullableListOfStringAdapter.toJson(writer, value_.accountClass)
    writer.name("billingClass")
    nullableListOfStringAdapter.toJson(writer, value_.billingClass)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("callout")
    nullableStringAdapter.toJson(writer, value_.callout)
    writer.name("lastEditedDate")
    nullableDateAdapter.toJson(writer, value_.lastEditedDate)
    writer.endObject()
  }
}
