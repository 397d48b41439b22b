/*
 * Maps one payment-method JSON object with eight string keys to
 * PaymentMethodsResponse.PaymentMethod and back. Reading matches each key by its position in
 * options, keeps the value in a nullable local and skips unrecognised keys. Absence is checked
 * only after endObject. Only status may be null or absent; each of the other seven keys is
 * rejected when explicitly null while reading, and when absent while the object is built. Writing
 * emits all eight keys in a fixed order.
 */
package org.seldenia.customerapp.api.model.response.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentMethodsResponse_PaymentMethodJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodsResponse.PaymentMethod>() {
  /**
   * The position of each name is the index that the when branches in fromJson use: status is 0 and
   * id is 7. Reordering this list without renumbering the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "token", "cardHolderName",
      "cardNumber", "cardType", "cardExpirationMonth", "cardExpirationYear", "id")

  /**
   * Returns null for a JSON null instead of failing, so status can be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Its fromJson can still return null when the JSON holds null, which is why every use below adds
   * an unexpectedNull check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String =
      buildString(58) {
          append("GeneratedJsonAdapter(").append("PaymentMethodsResponse.PaymentMethod").append(')')
      }

  override fun fromJson(reader: JsonReader): PaymentMethodsResponse.PaymentMethod {
    // A null local means the key has not been seen yet. A duplicate key overwrites it, so the last
    // value wins.
    var status: String? = null
    var token: String? = null
    var cardHolderName: String? = null
    var cardNumber: String? = null
    var cardType: String? = null
    var cardExpirationMonth: String? = null
    var cardExpirationYear: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null or an absent status leaves null, and no error is raised.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        2 -> {
          cardHolderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHolderName",
              "cardHolderName", reader)
        }
        3 -> {
          cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
              "cardNumber", reader)
        }
        4 -> {
          cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
              "cardType", reader)
        }
        5 -> {
          cardExpirationMonth = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardExpirationMonth", "cardExpirationMonth", reader)
        }
        6 -> {
          cardExpirationYear = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardExpirationYear", "cardExpirationYear", reader)
        }
        7 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the written order, so the first absent required key is the
    // one reported. Example: {"token":"a"} fails with missingProperty for cardHolderName.
    return PaymentMethodsResponse.PaymentMethod(
        status = status,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        cardHolderName = cardHolderName ?: throw Util.missingProperty("cardHolderName",
            "cardHolderName", reader),
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        cardExpirationMonth = cardExpirationMonth ?: throw Util.missingProperty("cardExpirationMonth",
        "cardExpirationMonth", reader),
        cardExpirationYear = cardExpirationYear ?: throw
            Util.missingProperty("cardExpirationYear", "cardExpirationYear", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * A null value throws NullPointerException instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter,value: PaymentMethodsResponse.PaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // A null status goes to the writer as a null value; a writer that does not serialize nulls
    // omits the key.
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("cardHolderName")
    stringAdapter.toJson(writer, value.cardHolderName)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("cardType")
    stringAdapter.toJson(writer, value.cardType)
    writer.name("cardExpirationMonth")
    stringAdapter.toJson(writer, value.cardExpirationMonth)
    writer.name("cardExpirationYear")
    stringAdapter.toJson(writer, value.cardExpirationYear)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
