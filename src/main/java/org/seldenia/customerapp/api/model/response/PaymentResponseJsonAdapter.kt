/*
 * Reads and writes the PaymentResponse wrapper, an object whose single "payment" key holds an
 * array of payments. The array goes to a List<Payment> adapter from Moshi, which handles each
 * element through the Payment element adapter. This class itself deals only with the outer object
 * and checks that the key is present.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.PaymentResponse.Payment

class PaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment")

  /**
   * The parameterized List<Payment> type lets Moshi choose an element adapter, which a plain List
   * class would not tell it.
   */
  private val listOfPaymentAdapter: JsonAdapter<List<Payment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java), emptySet(),
      "payment")

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment")
    listOfPaymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentResponse {
    var payment: List<Payment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list and is accepted. Only an explicit null for "payment"
        // throws here.
        0 -> payment = listOfPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
            "payment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without a "payment" key, such as {}, fails with missingProperty instead of giving an
    // empty list.
    return PaymentResponse(
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
    )
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
  }
}
