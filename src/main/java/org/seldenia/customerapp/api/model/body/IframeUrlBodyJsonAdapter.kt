/*
 * Reads and writes IframeUrlBody as a JSON object whose one member, "iframeUrl", is handed to the
 * IframeUrl adapter that Moshi looks up at construction. Unknown names are skipped, and a null or
 * absent "iframeUrl" throws a JsonDataException.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IframeUrlBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IframeUrlBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iframeUrl")

  private val iframeUrlAdapter: JsonAdapter<IframeUrlBody.IframeUrl> =
      moshi.adapter(IframeUrlBody.IframeUrl::class.java, emptySet(), "iframeUrl")

  override fun fromJson(reader: JsonReader): IframeUrlBody {
    reader.beginObject()
    var iframeUrl: IframeUrlBody.IframeUrl? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value.
        0 -> iframeUrl = iframeUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iframeUrl",
            "iframeUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IframeUrlBody(
        iframeUrl = iframeUrl ?: throw Util.missingProperty("iframeUrl", "iframeUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IframeUrlBody?) {
    // Null input throws here; wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iframeUrl")
    iframeUrlAdapter.toJson(writer, value_.iframeUrl)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the text length: 21 for the prefix, 13 for the type name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IframeUrlBody").append(')') }
}
