/*
 * Reads and writes one usage-estimate entry, an object whose only known key is twoWeekEstimate.
 * fromJson leaves the value null when the key is absent and skips any other key. toJson always
 * writes the twoWeekEstimate name and passes a null value on to the Double adapter.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsageEstimateResponse_UsageEstimateJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsageEstimateResponse.UsageEstimate>() {
  private val options: Options = Options.of("twoWeekEstimate")

  /**
   * javaObjectType asks for the boxed java.lang.Double rather than the primitive double, so the
   * adapter type can carry a null estimate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "twoWeekEstimate")

  override fun toString(): String = "GeneratedJsonAdapter(UsageEstimateResponse.UsageEstimate)"

  override fun fromJson(reader: JsonReader): UsageEstimateResponse.UsageEstimate {
    var twoWeekEstimate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value overwrites the earlier one.
        0 -> twoWeekEstimate = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageEstimateResponse.UsageEstimate(
        twoWeekEstimate = twoWeekEstimate
    )
  }

  override fun toJson(writer: JsonWriter, value_: UsageEstimateResponse.UsageEstimate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("twoWeekEstimate")
    nullableDoubleAdapter.toJson(writer, value_.twoWeekEstimate)
    writer.endObject()
  }
}
