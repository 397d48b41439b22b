/*
 * Converts CancelRoundItUpRequest to and from a JSON object with one required Boolean key,
 * "creditPastContributions". The key loop stores that value and skips every other key. The request
 * is built only after the object closes. An absent key fails there with missingProperty.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelRoundItUpBody_CancelRoundItUpRequestJsonAdapter(
    moshi: Moshi
): JsonAdapter<CancelRoundItUpBody.CancelRoundItUpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("creditPastContributions")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet<Annotation>(), "creditPastContributions")

    override fun fromJson(reader: JsonReader): CancelRoundItUpBody.CancelRoundItUpRequest {
        reader.beginObject()
        var creditPastContributions: Boolean? = null
        while (reader.hasNext()) {
            // Index 0 is the only known key. Other keys are skipped together with their values,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> creditPastContributions = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("creditPastContributions", "creditPastContributions", reader)
            }
        }
        reader.endObject()
        // An object without the key, including {}, leaves the local null and ends in
        // missingProperty.
        return CancelRoundItUpBody.CancelRoundItUpRequest(
            creditPastContributions = creditPastContributions ?:
                    throw Util.missingProperty("creditPastContributions", "creditPastContributions", reader)
        )
    }

    /**
     * Null input throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CancelRoundItUpBody.CancelRoundItUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditPastContributions")
        booleanAdapter.toJson(writer, value_.creditPastContributions)
        writer.endObject()
    }

    /**
     * Capacity 64 is the exact length of the result: 21 + 42 + 1 characters.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("CancelRoundItUpBody.CancelRoundItUpRequest").append(
            ')')
    }
}
