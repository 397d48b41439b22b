/*
 * Converts one FinalNotice entry to and from JSON. fromJson matches each key against five names
 * and skips anything else. It reads each matched value with a string, Date or Boolean adapter
 * obtained from the supplied Moshi at construction. toJson writes the same five keys in the same
 * order. Every field is nullable, so absent keys just stay null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import org.seldenia.customerapp.api.model.response.FinalNoticeResponse.FinalNotice

class FinalNoticeResponse_FinalNoticeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalNotice>() {
  /**
   * Each name's index here is the branch number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "currentFinalNoticeDueDate", "maxExtensionDate", "canExtend", "doorNoticePending")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Both date fields share this adapter, so their format comes from the Date adapter registered on
   * the supplied Moshi.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "currentFinalNoticeDueDate")

  /**
   * The boxed Boolean type lets canExtend and doorNoticePending read as null rather than needing
   * true or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canExtend")

  override fun fromJson(reader: JsonReader): FinalNotice {
    var id: String? = null
    var currentFinalNoticeDueDate: Date? = null
    var maxExtensionDate: Date? = null
    var canExtend: Boolean? = null
    var doorNoticePending: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped along with their values; a key that appears twice keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> currentFinalNoticeDueDate = nullableDateAdapter.fromJson(reader)
        2 -> maxExtensionDate = nullableDateAdapter.fromJson(reader)
        3 -> canExtend = nullableBooleanAdapter.fromJson(reader)
        4 -> doorNoticePending = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only {"canExtend":false} the result has canExtend false and the other four fields null.
    return FinalNotice(
        id = id,
        currentFinalNoticeDueDate = currentFinalNoticeDueDate,
        maxExtensionDate = maxExtensionDate,
        canExtend = canExtend,
        doorNoticePending = doorNoticePending
    )
  }

  override fun toJson(writer: JsonWriter, value: FinalNotice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("currentFinalNoticeDueDate")
    nullableDateAdapter.toJson(writer, value.currentFinalNoticeDueDate)
    writer.name("maxExtensionDate")
    nullableDateAdapter.toJson(writer, value.maxExtensionDate)
    writer.name("canExtend")
    nullableBooleanAdapter.toJson(writer, value.canExtend)
    writer.name("doorNoticePending")
    nullableBooleanAdapter.toJson(writer, value.doorNoticePending)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length: 21 prefix characters, 31 for FinalNoticeResponse.FinalNotice
   * and the parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("FinalNoticeResponse.FinalNotice").append(')')
  }
}
