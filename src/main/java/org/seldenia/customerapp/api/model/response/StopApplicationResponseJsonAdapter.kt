/*
 * Converts between JSON objects and StopApplicationResponse, in the same way as the start adapter
 * but with six keys. Three delegates are looked up once in the constructor: one for strings, one
 * for the date and one for the billing address. fromJson fills locals by options index and builds
 * the response at the end. toJson writes all six keys in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class StopApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopApplicationResponse>() {

    /**
     * Indexes 0 to 5 here must match the numbered branches in fromJson. For example,
     * "billingAddress" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account",
        "premise",
        "stopDate",
        "billingAddress",
        "otherContactName",
        "otherContactNumber"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "account")

    /**
     * Needs a Date adapter registered on the Moshi passed in, since Moshi has none built in.
     * Without one, construction throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "stopDate")

    private val nullableAddressResponseAdapter: JsonAdapter<AddressResponse?> =
        moshi.adapter(AddressResponse::class.java, emptySet(), "billingAddress")

    /**
     * Missing keys leave their properties null, and a repeated key keeps its last value. The call
     * throws if the next value is not a JSON object.
     */
    override fun fromJson(reader: JsonReader): StopApplicationResponse {
        var account: String? = null
        var premise: String? = null
        var stopDate: Date? = null
        var billingAddress: AddressResponse? = null
        var otherContactName: String? = null
        var otherContactNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // account, premise and both contact fields share the one string adapter; only the
            // branch index decides which local receives the value.
            when (reader.selectName(options)) {
                0 -> account = nullableStringAdapter.fromJson(reader)
                1 -> premise = nullableStringAdapter.fromJson(reader)
                2 -> stopDate = nullableDateAdapter.fromJson(reader)
                3 -> billingAddress = nullableAddressResponseAdapter.fromJson(reader)
                4 -> otherContactName = nullableStringAdapter.fromJson(reader)
                5 -> otherContactNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped name first, then value, so they do not appear
                    // in the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopApplicationResponse(
            account = account,
            premise = premise,
            stopDate = stopDate,
            billingAddress = billingAddress,
            otherContactName = otherContactName,
            otherContactNumber = otherContactNumber
        )
    }

    /**
     * Output always has these six keys in this order. A null response makes the call throw rather
     * than write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StopApplicationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("premise")
        nullableStringAdapter.toJson(writer, value.premise)
        writer.name("stopDate")
        nullableDateAdapter.toJson(writer, value.stopDate)
        writer.name("billingAddress")
        nullableAddressResponseAdapter.toJson(writer, value.billingAddress)
        writer.name("otherContactName")
        nullableStringAdapter.toJson(writer, value.otherContactName)
        writer.name("otherContactNumber")
        nullableStringAdapter.toJson(writer, value.otherContactNumber)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"StopApplicationResponse"})"
}
