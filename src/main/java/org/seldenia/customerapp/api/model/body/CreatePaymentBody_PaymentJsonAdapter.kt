/*
 * Reads and writes CreatePaymentBody.Payment as a flat JSON object of seven keys. The four string
 * fields share one adapter, and amount and date go through primitive double and long adapters.
 * donationAmount uses a boxed, nullable double adapter so it can hold null. fromJson fills
 * nullable locals chosen by the options index and builds the Payment only after endObject, while
 * toJson writes the keys back in the same order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CreatePaymentBody_PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentBody.Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account", "amount", "bankAccountNumber",
      "bankRoutingNumber", "date", "tenderType", "donationAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "amount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

  /**
   * javaObjectType gives the boxed Double, which lets this adapter read and write null, unlike
   * doubleAdapter above.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "donationAmount")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("CreatePaymentBody.Payment").append(')') }

  /**
   * Six fields are required. Each one throws on an explicit null as soon as it is read, and on
   * absence after endObject. A duplicate key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CreatePaymentBody.Payment {
    var account: String? = null
    var amount: Double? = null
    var bankAccountNumber: String? = null
    var bankRoutingNumber: String? = null
    var date: Long? = null
    var tenderType: String? = null
    var donationAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> bankAccountNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bankAccountNumber", "bankAccountNumber", reader)
        3 -> bankRoutingNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bankRoutingNumber", "bankRoutingNumber", reader)
        // The value is read as a long, so a number with a fraction such as 1.5 fails here instead
        // of being truncated.
        4 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        5 -> tenderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenderType", "tenderType",
            reader)
        // No null check here: an explicit null and a missing key both leave donationAmount null.
        6 -> donationAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePaymentBody.Payment(
        account = account ?: throw Util.missingProperty("account", "account", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        bankAccountNumber = bankAccountNumber ?: throw Util.missingProperty("bankAccountNumber",
            "bankAccountNumber", reader),
        bankRoutingNumber = bankRoutingNumber ?: throw Util.missingProperty("bankRoutingNumber",
            "bankRoutingNumber", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        tenderType = tenderType ?: throw Util.missingProperty("tenderType", "tenderType", reader),
        donationAmount = donationAmount
    )
  }

  /**
   * All seven keys are written. When donationAmount is null and the writer's serializeNulls is
   * off, that key is left out, which still reads back as null.
   */
  override fun toJson(writer: JsonWriter, value_: CreatePaymentBody.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("bankAccountNumber")
    stringAdapter.toJson(writer, value_.bankAccountNumber)
    writer.name("bankRoutingNumber")
    stringAdapter.toJson(writer, value_.bankRoutingNumber)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("tenderType")
    stringAdapter.toJson(writer, value_.tenderType)
    writer.name("donationAmount")
    nullableDoubleAdapter.toJson(writer, value_.donationAmount)
    writer.endObject()
  }
}
