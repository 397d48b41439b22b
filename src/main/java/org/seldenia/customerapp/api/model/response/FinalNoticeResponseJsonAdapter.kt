/*
 * Converts FinalNoticeResponse to and from a JSON object with two known keys. fromJson hands the
 * final-notice array to a list adapter that parses each element as a FinalNotice. It hands the
 * account array to a list-of-strings adapter, and both adapters come from the supplied Moshi.
 * toJson writes the two keys back in that order. Both lists are nullable, so neither key is
 * required.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FinalNoticeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalNoticeResponse>() {
  /**
   * The JSON key keeps its hyphen here and in toJson, while the Kotlin property is named
   * finalNotice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("final-notice", "account")

  private val nullableListOfFinalNoticeAdapter:
      JsonAdapter<List<FinalNoticeResponse.FinalNotice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FinalNoticeResponse.FinalNotice::class.java), emptySet(), "finalNotice")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "account")

  override fun fromJson(reader: JsonReader): FinalNoticeResponse {
    var finalNotice: List<FinalNoticeResponse.FinalNotice>? = null
    var account: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the device list, a JSON null or a missing key leaves this list null instead of
        // throwing.
        0 -> finalNotice = nullableListOfFinalNoticeAdapter.fromJson(reader)
        1 -> account = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FinalNoticeResponse(
        finalNotice = finalNotice,
        account = account
    )
  }

  override fun toJson(writer: JsonWriter, value: FinalNoticeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("final-notice")
    nullableListOfFinalNoticeAdapter.toJson(writer, value.finalNotice)
    writer.name("account")
    nullableListOfStringAdapter.toJson(writer, value.account)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 prefix characters, 19 for FinalNoticeResponse and the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("FinalNoticeResponse").append(')')
  }
}
