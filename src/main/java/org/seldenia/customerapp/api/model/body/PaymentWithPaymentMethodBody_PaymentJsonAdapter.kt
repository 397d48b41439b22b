/*
 * Converts a payment between JSON and PaymentWithPaymentMethodBody.Payment. fromJson reads the
 * five known names into locals, skips any others and then calls the constructor directly. Three
 * fields must be present and non-null, while referenceNumber and donationAmount end up null
 * whether they are absent or explicitly null. writePayment writes all five names in the same order
 * they are read.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentWithPaymentMethodBody_PaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentWithPaymentMethodBody.Payment>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order and must stay aligned with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId", "accountNumber",
        "paymentAmount", "referenceNumber","donationAmount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    /**
     * Double::class.java is the primitive double type, while the nullable adapter below uses
     * javaObjectType, the boxed type, so only that one is asked to handle a null donation amount.
     */
    private val doubleAdapter : JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "paymentAmount")

    private val nullableStringAdapter : JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referenceNumber")

    private val nullableDoubleAdapter : JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "donationAmount")

    override fun fromJson(reader: JsonReader): PaymentWithPaymentMethodBody.Payment {
        var paymentMethodId: String? = null
        var accountNumber: String? = null
        var paymentAmount: Double? = null
        var referenceNumber: String? = null
        var donationAmount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentMethodId",
                        "paymentMethodId", reader)
                1 -> accountNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountNumber",
                        "accountNumber", reader)
                // An explicit null amount throws here, and an absent one throws missingProperty
                // after endObject; a later duplicate key replaces an earlier value.
                2 -> paymentAmount = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentAmount",
                            "paymentAmount", reader)
                // Payment declares no defaults, so no presence mask is kept and absent or null
                // values give the same null.
                3 -> referenceNumber = nullableStringAdapter.fromJson(reader)
                4 -> donationAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentWithPaymentMethodBody.Payment(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
                "paymentMethodId", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
                "accountNumber", reader),
            paymentAmount = paymentAmount ?: throw Util.missingProperty("paymentAmount",
                "paymentAmount", reader),
            referenceNumber = referenceNumber,
            donationAmount = donationAmount)
    }

    override fun toJson(writer: JsonWriter, value: PaymentWithPaymentMethodBody.Payment?) {
        writePayment(writer, value)
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PaymentWithPaymentMethodBody.Payment)"

    /**
     * Throws for a null payment instead of writing JSON null; null reference or donation values
     * are passed on, and whether their names appear depends on the writer's serializeNulls
     * setting.
     */
    fun writePayment(writer: JsonWriter, value_: PaymentWithPaymentMethodBody.Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("paymentAmount")
        doubleAdapter.toJson(writer,value_.paymentAmount)
        writer.name("referenceNumber")
        nullableStringAdapter.toJson(writer,value_.referenceNumber)
        writer.name("donationAmount")
        nullableDoubleAdapter.toJson(writer,value_.donationAmount)
        writer.endObject()
    }
}
