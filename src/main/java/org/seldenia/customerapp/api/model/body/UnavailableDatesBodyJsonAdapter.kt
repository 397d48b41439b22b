/*
 * Reads and writes UnavailableDatesBody, whose only property is a required nested object. That
 * nested object is handled by an adapter Moshi supplies for its class. Here only the nested
 * object's presence and non-null value are checked, with separate errors for a null value and a
 * missing key.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UnavailableDatesBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnavailableDatesBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unavailableDatesRequest")
  private val unavailableDatesRequestAdapter: JsonAdapter<UnavailableDatesBody.UnavailableDatesRequest> = moshi.adapter<UnavailableDatesBody.UnavailableDatesRequest>(UnavailableDatesBody.UnavailableDatesRequest::class.java,
      emptySet(), "unavailableDatesRequest")

  /**
   * 42 is 21 characters for "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UnavailableDatesBody").append(')') }

  public override fun fromJson(reader: JsonReader): UnavailableDatesBody {
    var unavailableDatesRequest: UnavailableDatesBody.UnavailableDatesRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"unavailableDatesRequest": null} fails on this line. An empty object {}
        // fails only at the missingProperty check after endObject.
        0 -> unavailableDatesRequest = unavailableDatesRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("unavailableDatesRequest", "unavailableDatesRequest",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnavailableDatesBody(
        unavailableDatesRequest = unavailableDatesRequest ?:
            throw Util.missingProperty("unavailableDatesRequest", "unavailableDatesRequest",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnavailableDatesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unavailableDatesRequest")
    unavailableDatesRequestAdapter.toJson(writer, value_.unavailableDatesRequest)
    writer.endObject()
  }
}
