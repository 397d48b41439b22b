/*
 * Converts the top-level usage-estimate response, where the JSON key "usage-estimate" maps to the
 * usageEstimate property. The whole array goes to a List adapter that Moshi builds from the
 * element type. Unknown keys are skipped, an absent key leaves the list null, and a repeated key
 * keeps the last value read.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UsageEstimateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsageEstimateResponse>() {
  private val options: Options = Options.of("usage-estimate")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone loses to
   * erasure, so Moshi can parse each element with the UsageEstimate adapter.
   */
  private val nullableListOfUsageEstimateAdapter: JsonAdapter<List<UsageEstimateResponse.UsageEstimate>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UsageEstimateResponse.UsageEstimate::class.java), emptySet(), "usageEstimate")

  override fun toString(): String = "GeneratedJsonAdapter(UsageEstimateResponse)"

  override fun fromJson(reader: JsonReader): UsageEstimateResponse {
    var usageEstimate: List<UsageEstimateResponse.UsageEstimate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> usageEstimate = nullableListOfUsageEstimateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageEstimateResponse(
        usageEstimate = usageEstimate
    )
  }

  override fun toJson(writer: JsonWriter, value_: UsageEstimateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usage-estimate")
    nullableListOfUsageEstimateAdapter.toJson(writer, value_.usageEstimate)
    writer.endObject()
  }
}
