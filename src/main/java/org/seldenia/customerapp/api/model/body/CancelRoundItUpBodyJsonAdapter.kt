/*
 * Reads and writes CancelRoundItUpBody as a JSON object with the single required key
 * "cancelRoundItUpRequest". The nested object is delegated to the adapter Moshi returns for
 * CancelRoundItUpRequest. Parsing records the value in the key loop and builds the body only after
 * endObject, so a missing key is reported after the whole object has been consumed.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelRoundItUpBodyJsonAdapter(
    moshi: Moshi
): JsonAdapter<CancelRoundItUpBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cancelRoundItUpRequest")
    /**
     * The nullable type lets fromJson spot a JSON null and raise unexpectedNull with the field
     * name.
     */
    private val cancelRoundItUpRequestAdapter: JsonAdapter<CancelRoundItUpBody.CancelRoundItUpRequest?> =
        moshi.adapter(CancelRoundItUpBody.CancelRoundItUpRequest::class.java, emptySet<Annotation>(),
            "cancelRoundItUpRequest")

    override fun fromJson(reader: JsonReader): CancelRoundItUpBody {
        reader.beginObject()
        var cancelRoundItUpRequest: CancelRoundItUpBody.CancelRoundItUpRequest? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. If the known key repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cancelRoundItUpRequest = cancelRoundItUpRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cancelRoundItUpRequest", "cancelRoundItUpRequest", reader)
            }
        }
        reader.endObject()
        // The value is null here only if the key never appeared, which leads to missingProperty.
        return CancelRoundItUpBody(
            cancelRoundItUpRequest = cancelRoundItUpRequest ?: throw Util.missingProperty("cancelRoundItUpRequest",
                "cancelRoundItUpRequest", reader)
        )
    }

    /**
     * A null body is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CancelRoundItUpBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelRoundItUpRequest")
        cancelRoundItUpRequestAdapter.toJson(writer, value_.cancelRoundItUpRequest)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CancelRoundItUpBody").append(')')
    }
}
