/*
 * Moshi adapter that reads and writes PaymentWithPaymentMethodBody as a JSON object with a single
 * payment key. Any other keys are skipped on reading. The nested object is handed to a Payment
 * adapter obtained from the Moshi instance.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentWithPaymentMethodBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentWithPaymentMethodBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")
    /**
     * Requested once at construction and reused for both reading and writing the nested payment.
     */
    private val paymentAdapter: JsonAdapter<PaymentWithPaymentMethodBody.Payment> = moshi.adapter(
        PaymentWithPaymentMethodBody.Payment::class.java, emptySet(), "payment")

    override fun fromJson(reader: JsonReader): PaymentWithPaymentMethodBody {
        var payment: PaymentWithPaymentMethodBody.Payment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null payment value fails immediately, while a missing payment key is reported
                // only after the object is closed; a repeated key keeps the last value.
                0 -> payment = paymentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payment", "payment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentWithPaymentMethodBody(
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentWithPaymentMethodBody?) {
        writePaymentMethodBody(writer, value)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentWithPaymentMethodBody)"

    /**
     * Rejects a null body with an exception instead of writing JSON null, then writes the single
     * payment entry.
     */
    fun writePaymentMethodBody(writer: JsonWriter, value_: PaymentWithPaymentMethodBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }
}
