/*
 * Reads and writes one bill summary object with eight known keys. fromJson gathers each value into
 * a local and builds the summary only after endObject. It uses one shared String adapter for the
 * five text fields, a Double adapter for totalAmount and a non-null Date adapter for billDate.
 * billDate is the only required field. A null read for it fails at that key, and an absent key
 * fails when the summary is built. Every other field simply stays null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UsageHistorySummaryResponse_UsageHistorySummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsageHistorySummaryResponse.UsageHistorySummary>() {
  /**
   * Positions in this list are the indexes matched in fromJson, so adding or reordering a key
   * means renumbering the when branches; for example, "totalAmount" is index 3.
   */
  private val options: Options = Options.of("billId", "accountId", "billDate", "totalAmount",
      "electricUsage", "gasUsage", "waterUsage", "wasteWaterUsage")

  /**
   * The "billId" label only names the lookup; this same adapter instance parses billId, accountId
   * and all four usage strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "billId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "billDate")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalAmount")

  override fun toString(): String =
      "GeneratedJsonAdapter(UsageHistorySummaryResponse.UsageHistorySummary)"

  override fun fromJson(reader: JsonReader): UsageHistorySummaryResponse.UsageHistorySummary {
    var billId: String? = null
    var accountId: String? = null
    // Held nullable even though the property is not, so that after the loop an absent billDate can
    // be told apart from one that was read.
    var billDate: Date? = null
    var totalAmount: Double? = null
    var electricUsage: String? = null
    var gasUsage: String? = null
    var waterUsage: String? = null
    var wasteWaterUsage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> billId = nullableStringAdapter.fromJson(reader)
        1 -> accountId = nullableStringAdapter.fromJson(reader)
        // If the date adapter yields null, parsing stops here with the error from
        // Util.unexpectedNull, and the keys after it are not read.
        2 -> billDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billDate",
            "billDate", reader)
        3 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        4 -> electricUsage = nullableStringAdapter.fromJson(reader)
        5 -> gasUsage = nullableStringAdapter.fromJson(reader)
        6 -> waterUsage = nullableStringAdapter.fromJson(reader)
        7 -> wasteWaterUsage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageHistorySummaryResponse.UsageHistorySummary(
        billId = billId,
        accountId = accountId,
        billDate = billDate ?: throw Util.missingProperty("billDate", "billDate", reader),
        totalAmount = totalAmount,
        electricUsage = electricUsage,
        gasUsage = gasUsage,
        waterUsage = waterUsage,
        wasteWaterUsage = wasteWaterUsage
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: UsageHistorySummaryResponse.UsageHistorySummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billId")
    nullableStringAdapter.toJson(writer, value_.billId)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.name("billDate")
    // billDate is non-null in the model, so it goes straight to the non-null date adapter with no
    // null branch.
    dateAdapter.toJson(writer, value_.billDate)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("electricUsage")
    nullableStringAdapter.toJson(writer, value_.electricUsage)
    writer.name("gasUsage")
    nullableStringAdapter.toJson(writer, value_.gasUsage)
    writer.name("waterUsage")
    nullableStringAdapter.toJson(writer, value_.waterUsage)
    writer.name("wasteWaterUsage")
    nullableStringAdapter.toJson(writer, value_.wasteWaterUsage)
    writer.endObject()
  }
}
