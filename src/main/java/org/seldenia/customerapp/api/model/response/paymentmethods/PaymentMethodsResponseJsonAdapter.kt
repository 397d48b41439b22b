/*
 * Converts a JSON object with a single "paymentMethod" array to a PaymentMethodsResponse and back.
 * Each list element is handled by an adapter the Moshi instance supplies. fromJson collects the
 * field into a local and skips unknown keys. It builds the result only after the object closes, so
 * a null or absent list fails with the field name and the reader path. toJson writes that one key
 * and rejects a null value.
 */
package org.seldenia.customerapp.api.model.response.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodsResponse>() {
  /**
   * selectName returns 0 for "paymentMethod" and -1 for any other key, which is what the when
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

  /**
   * The list adapter is looked up once at construction, and Moshi resolves the element adapter for
   * PaymentMethod from its registered adapters.
   */
  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethodsResponse.PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodsResponse.PaymentMethod::class.java),
      emptySet(), "paymentMethod")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
    var paymentMethod: List<PaymentMethodsResponse.PaymentMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for the list is rejected here, while an absent key is caught
          // only after endObject.
          paymentMethod = listOfPaymentMethodAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} skips "other", leaves paymentMethod null and throws missingProperty.
    return PaymentMethodsResponse(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
        "paymentMethod", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethodsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethod")
    listOfPaymentMethodAdapter.toJson(writer, value.paymentMethod)

    writer.endObject()
  }
}
