/*
 * Maps CreatePaymentBody to a JSON object holding one payment key and delegates the nested object
 * to the adapter Moshi supplies for CreatePaymentBody.Payment.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CreatePaymentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment")

  private val paymentAdapter: JsonAdapter<CreatePaymentBody.Payment> =
      moshi.adapter(CreatePaymentBody.Payment::class.java, emptySet(), "payment")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("CreatePaymentBody").append(')') }

  /**
   * Keys other than payment are skipped with their values. An explicit null throws at once, and a
   * missing key throws after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): CreatePaymentBody {
    var payment: CreatePaymentBody.Payment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePaymentBody(
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
    )
  }

  /**
   * Passing null throws instead of writing JSON null, and the output always has exactly the
   * payment key.
   */
  override fun toJson(writer: JsonWriter, value_: CreatePaymentBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment")
    paymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }
}
