/*
 * Maps IframeUrlBody.IframeUrl to and from a JSON object with four required string members:
 * "pmCategory", "ownerId", "token" and "lang". Reading collects each member into a local and skips
 * unknown names. The object is built only after the closing brace, and any member that was null or
 * absent throws. Writing emits all four members in that fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IframeUrlBody_IframeUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IframeUrlBody.IframeUrl>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("pmCategory", "ownerId", "token", "lang")

  /**
   * One String adapter serves all four members; the "pmCategory" label only names the field in
   * errors from this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pmCategory")

  override fun fromJson(reader: JsonReader): IframeUrlBody.IframeUrl {
    reader.beginObject()
    var pmCategory: String? = null
    var ownerId: String? = null
    var token: String? = null
    var lang: String? = null
    while (reader.hasNext()) {
      // selectName returns each member's index in options, so these branches must keep the same
      // order as the names listed there.
      when (reader.selectName(options)) {
        0 -> pmCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pmCategory",
            "pmCategory", reader)
        1 -> ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
            "ownerId", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so if both "ownerId" and "lang" are absent, the
    // error names "ownerId".
    return IframeUrlBody.IframeUrl(
        pmCategory = pmCategory ?: throw Util.missingProperty("pmCategory", "pmCategory", reader),
        ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IframeUrlBody.IframeUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pmCategory")
    stringAdapter.toJson(writer, value_.pmCategory)
    writer.name("ownerId")
    stringAdapter.toJson(writer, value_.ownerId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.endObject()
  }

  /**
   * 45 is the text length: 21 for the prefix, 23 for "IframeUrlBody.IframeUrl" and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("IframeUrlBody.IframeUrl").append(')') }
}
