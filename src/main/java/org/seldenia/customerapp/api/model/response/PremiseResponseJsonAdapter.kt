/*
 * Reads and writes PremiseResponse as a JSON object whose one recognized key, premise, holds a
 * list decoded through the adapter Moshi supplies for the nested entries. Other keys are skipped
 * along with their values. Unlike the entry fields, premise may be neither null nor absent, and
 * each case raises its own error.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PremiseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("premise")

  /**
   * The parameterized List type lets Moshi compose a list adapter around the entry adapter.
   */
  private val listOfResponseAdapter: JsonAdapter<List<PremiseResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PremiseResponse.Response::class.java), emptySet(), "premise")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PremiseResponse").append(')') }

  override fun fromJson(reader: JsonReader): PremiseResponse {
    var premise: List<PremiseResponse.Response>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails here at once, naming the field and the reader's path.
        0 -> premise = listOfResponseAdapter.fromJson(reader) ?: throw unexpectedNull("premise",
            "premise", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so a missing key is reported at the
    // end. If premise appears twice, the last value wins.
    return PremiseResponse(
        premise = premise ?: throw missingProperty("premise", "premise", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PremiseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise")
    listOfResponseAdapter.toJson(writer, value_.premise)
    writer.endObject()
  }
}
