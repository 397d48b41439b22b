/*
 * Converts the usage-history response, whose JSON key "usage-history-summary" holds an array of
 * bill summaries stored in usageHistorySummaries. The array goes to a List adapter that parses
 * each element with the UsageHistorySummary adapter. A bad element, such as one without billDate,
 * throws out of that adapter and fails the whole response.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UsageHistorySummaryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsageHistorySummaryResponse>() {
  private val options: Options = Options.of("usage-history-summary")

  private val nullableListOfUsageHistorySummaryAdapter:
      JsonAdapter<List<UsageHistorySummaryResponse.UsageHistorySummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UsageHistorySummaryResponse.UsageHistorySummary::class.java), emptySet(),
      "usageHistorySummaries")

  override fun toString(): String = "GeneratedJsonAdapter(UsageHistorySummaryResponse)"

  override fun fromJson(reader: JsonReader): UsageHistorySummaryResponse {
    var usageHistorySummaries: List<UsageHistorySummaryResponse.UsageHistorySummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and a missing key both leave the list null, while an empty array
        // gives an empty list.
        0 -> usageHistorySummaries = nullableListOfUsageHistorySummaryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageHistorySummaryResponse(
        usageHistorySummaries = usageHistorySummaries
    )
  }

  override fun toJson(writer: JsonWriter, value_: UsageHistorySummaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is named even when the list is null, and handling of that null is left to the list
    // adapter and the writer.
    writer.name("usage-history-summary")
    nullableListOfUsageHistorySummaryAdapter.toJson(writer, value_.usageHistorySummaries)
    writer.endObject()
  }
}
