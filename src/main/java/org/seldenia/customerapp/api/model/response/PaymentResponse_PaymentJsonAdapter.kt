/*
 * Converts a single Payment to and from a JSON object with eleven keys. The constructor asks Moshi
 * for one adapter per distinct property type, seven in all, and the five String-typed keys share
 * one of them. fromJson gathers each value into a nullable local. It checks the one required key,
 * date, when the value is read and again after the object closes. toJson writes all eleven keys in
 * the declared order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import org.seldenia.customerapp.api.model.response.PaymentResponse.Payment

class PaymentResponse_PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  /**
   * selectName returns a key's position here, so "account" is 0 and "statusCode" is 10. The
   * branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "amount", "canceled", "characteristics",
      "date", "displayName", "id", "otherPaymentItems", "source", "status", "statusCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "account")

  /**
   * javaObjectType asks for a boxed Double instead of a primitive double, so a JSON null can
   * become a null amount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canceled")

  private val nullableListOfCharacteristicResponseAdapter:
      JsonAdapter<List<CharacteristicResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CharacteristicResponse::class.java), emptySet(), "characteristics")

  /**
   * The accepted date format is set by the Date adapter in the Moshi instance passed in, not by
   * this class.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  /**
   * With Any, otherPaymentItems stays untyped: objects, arrays, numbers, strings and booleans come
   * back as Moshi's generic maps, lists and values.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "otherPaymentItems")

  /**
   * The JSON form of statusCode depends on whichever PaymentStatus adapter this Moshi instance
   * resolves.
   */
  private val nullablePaymentStatusAdapter: JsonAdapter<PaymentStatus?> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "statusCode")

  override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    nullableStringAdapter.toJson(writer, value_.account)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("canceled")
    nullableBooleanAdapter.toJson(writer, value_.canceled)
    writer.name("characteristics")
    nullableListOfCharacteristicResponseAdapter.toJson(writer, value_.characteristics)
    writer.name("date")
    // date goes through the non-null adapter, while the other ten properties may write nulls.
    dateAdapter.toJson(writer, value_.date)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("otherPaymentItems")
    nullableAnyAdapter.toJson(writer, value_.otherPaymentItems)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("statusCode")
    nullablePaymentStatusAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Payment {
    var account: String? = null
    var amount: Double? = null
    var canceled: Boolean? = null
    var characteristics: List<CharacteristicResponse>? = null
    var date: Date? = null
    var displayName: String? = null
    var id: String? = null
    var otherPaymentItems: Any? = null
    var source: String? = null
    var status: String? = null
    var statusCode: PaymentStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> account = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        2 -> canceled = nullableBooleanAdapter.fromJson(reader)
        3 -> characteristics = nullableListOfCharacteristicResponseAdapter.fromJson(reader)
        // A JSON null for "date" throws at once and names the key. A missing key is caught only
        // after the loop.
        4 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        5 -> displayName = nullableStringAdapter.fromJson(reader)
        6 -> id = nullableStringAdapter.fromJson(reader)
        7 -> otherPaymentItems = nullableAnyAdapter.fromJson(reader)
        8 -> source = nullableStringAdapter.fromJson(reader)
        9 -> status = nullableStringAdapter.fromJson(reader)
        10 -> statusCode = nullablePaymentStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped with their whole value, for example a nested "meta"
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing date stops the build here. An object such as {"amount":12.5} reaches this
    // point and fails with missingProperty for date, while its ten other fields would have
    // defaulted to null.
    return Payment(
        account = account,
        amount = amount,
        canceled = canceled,
        characteristics = characteristics,
        date = date ?: throw Util.missingProperty("date", "date", reader),
        displayName = displayName,
        id = id,
        otherPaymentItems = otherPaymentItems,
        source = source,
        status = status,
        statusCode = statusCode
    )
  }

  /**
   * Names the adapter when it is printed. The 45 only sizes the builder's initial buffer.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaymentResponse.Payment").append(')')
  }
}
