/*
 * Reads and writes one unavailable-day JSON object with the keys optionId, date and description,
 * each of which may be missing or null. fromJson walks the object's names and matches each known
 * name by its index in options. It reads the value with a shared String or Date adapter taken from
 * the Moshi instance and skips every other name. toJson writes the three keys in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class UnavailableDatesResponse_UnavailableDayJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnavailableDatesResponse.UnavailableDay>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is optionId, 1 is date and 2 is
   * description.
   */
  private val options: Options = Options.of("optionId", "date", "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "optionId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "date")

  override fun toString(): String = "GeneratedJsonAdapter(UnavailableDatesResponse.UnavailableDay)"

  override fun fromJson(reader: JsonReader): UnavailableDatesResponse.UnavailableDay {
    var optionId: String? = null
    var date: Date? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optionId = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableDateAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run first; skipValue then
          // drops the whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnavailableDatesResponse.UnavailableDay(
        optionId = optionId,
        date = date,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnavailableDatesResponse.UnavailableDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionId")
    nullableStringAdapter.toJson(writer, value_.optionId)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
