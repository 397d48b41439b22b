/*
 * Reads and writes a BankResponse as a JSON object with one "bank" key. The array itself is handed
 * to the list adapter that the given Moshi supplies for BankResponse.Bank. Reading skips unknown
 * keys and fails if "bank" is null or absent.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class BankResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankResponse>() {
  /**
   * Position 0 here is what selectName returns for "bank" in fromJson, and -1 covers any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank")

  private val listOfBankAdapter: JsonAdapter<List<BankResponse.Bank>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BankResponse.Bank::class.java),
      emptySet(), "bank")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BankResponse").append(')') }

  override fun fromJson(reader: JsonReader): BankResponse {
    var bank: List<BankResponse.Bank>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "bank" appears twice, the later array replaces the earlier one.
        0 -> bank = listOfBankAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank",
            "bank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes and yields an empty list, so only a missing key reaches this throw.
    return BankResponse(
        bank = bank ?: throw Util.missingProperty("bank", "bank", reader)
    )
  }

  /**
   * Null input throws, so callers must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: BankResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank")
    listOfBankAdapter.toJson(writer, value.bank)
    writer.endObject()
  }
}
