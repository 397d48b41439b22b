/*
 * Reads and writes AccountIncludeAllResponse as a JSON object with six optional list members. Each
 * member has its own list adapter, built once from the Moshi instance. fromJson fills local
 * variables while it walks the object and then builds the data class. toJson writes all six names
 * in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "nothing_to_inline")
class AccountIncludeAllResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountIncludeAllResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns: 0 is account and 5 is
     * message. It must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "premise",
            "service-point", "payment", "bill", "message")

    /**
     * Each adapter is a parameterized List type resolved through Moshi, with no qualifier
     * annotations; the last argument names the property.
     */
    private val accountAdapter: JsonAdapter<List<AccountResponse.Response>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountResponse.Response::class.java),
            emptySet(), "account")

    private val premiseAdapter: JsonAdapter<List<PremiseResponse.Response>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PremiseResponse.Response::class.java),
            emptySet(), "premise")

    private val servicePointAdapter: JsonAdapter<List<ServicePointResponse.Response>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ServicePointResponse.Response::class.java),
            emptySet(), "servicePoint")

    private val paymentAdapter: JsonAdapter<List<PaymentResponse.Payment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentResponse.Payment::class.java),
            emptySet(), "payment")

    private val billAdapter: JsonAdapter<List<BillResponse.Bill>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BillResponse.Bill::class.java),
            emptySet(), "bill")

    private val messageAdapter: JsonAdapter<List<MessageResponse.Message>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageResponse.Message::class.java),
            emptySet(), "message")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AccountIncludeAllResponse").append(')')
    }

    /**
     * A key that is absent leaves its list null. No field is required, so any object, even an
     * empty one, produces a response. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): AccountIncludeAllResponse {
        var account: List<AccountResponse.Response>? = null
        var premise: List<PremiseResponse.Response>? = null
        var servicePoint: List<ServicePointResponse.Response>? = null
        var payment: List<PaymentResponse.Payment>? = null
        var bill: List<BillResponse.Bill>? = null
        var message: List<MessageResponse.Message>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"bill":[...],"extra":1}, "bill" matches index 4 and is decoded, while
            // "extra" gives -1 and is skipped. Only bill is non-null in the result.
            when (reader.selectName(options)) {
                0 -> {
                    account = accountAdapter.fromJson(reader)
                }
                1 -> {
                    premise = premiseAdapter.fromJson(reader)
                }
                2 -> {
                    servicePoint = servicePointAdapter.fromJson(reader)
                }
                3 -> {
                    payment = paymentAdapter.fromJson(reader)
                }
                4 -> {
                    bill = billAdapter.fromJson(reader)
                }
                5 -> {
                    message = messageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // member when a key is unknown.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AccountIncludeAllResponse(
                account,
                premise,
                servicePoint,
                payment,
                bill,
                message
        )
    }

    /**
     * A null top-level value is rejected; null lists inside the value are passed on to their own
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: AccountIncludeAllResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("premise")
        premiseAdapter.toJson(writer, value.premise)
        writer.name("service-point")
        servicePointAdapter.toJson(writer, value.servicePoint)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("bill")
        billAdapter.toJson(writer, value.bill)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
