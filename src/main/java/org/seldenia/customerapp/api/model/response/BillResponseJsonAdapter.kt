/*
 * Reads and writes a BillResponse as a JSON object with one "bill" key. The array itself is handed
 * to the list adapter that the given Moshi supplies for BillResponse.Bill. Reading skips unknown
 * keys and fails if "bill" is null or absent.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class BillResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillResponse>() {
  /**
   * Position 0 here is what selectName returns for "bill" in fromJson, and -1 covers any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bill")

  private val listOfBillAdapter: JsonAdapter<List<BillResponse.Bill>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillResponse.Bill::class.java),
      emptySet(), "bill")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BillResponse").append(')') }

  override fun fromJson(reader: JsonReader): BillResponse {
    var bill: List<BillResponse.Bill>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, while a repeated key replaces the earlier array.
        0 -> bill = listOfBillAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bill",
            "bill", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array yields an empty list, so only a missing key reaches this throw.
    return BillResponse(
        bill = bill ?: throw Util.missingProperty("bill", "bill", reader)
    )
  }

  /**
   * Null input throws, so callers must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: BillResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bill")
    listOfBillAdapter.toJson(writer, value.bill)
    writer.endObject()
  }
}
