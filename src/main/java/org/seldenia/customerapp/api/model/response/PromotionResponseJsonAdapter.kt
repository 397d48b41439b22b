/*
 * Maps JSON objects to and from PromotionResponse through Moshi. It handles only the "promotions"
 * key and passes that array to a list adapter obtained from the same Moshi instance. Reading
 * collects that value while scanning names and builds the result only after the closing brace.
 * Writing emits the key and hands the list, null included, to that adapter.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.seldenia.customerapp.api.model.response.PromotionResponse.Promotion

class PromotionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionResponse>() {
  /**
   * selectName returns the position in this list, so 0 in fromJson means "promotions".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotions")

  private val nullableListOfPromotionAdapter: JsonAdapter<List<Promotion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java), emptySet(),
      "promotions")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PromotionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PromotionResponse {
    var promotions: List<Promotion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promotions = nullableListOfPromotionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionResponse(
        promotions = promotions
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotions")
    nullableListOfPromotionAdapter.toJson(writer, value_.promotions)
    writer.endObject()
  }
}
