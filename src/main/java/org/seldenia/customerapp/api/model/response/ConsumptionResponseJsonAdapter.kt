/*
 * Converts ConsumptionResponse to and from JSON by reading a single "consumption" key and handing
 * the list's contents to a list adapter fetched from the Moshi instance, which in turn resolves
 * the element adapter. When reading, both a null list and a missing list are rejected.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ConsumptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsumptionResponse>() {
    /**
     * Index 0 from selectName maps to "consumption"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consumption")

    private val listOfConsumptionAdapter: JsonAdapter<List<ConsumptionResponse.Consumption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConsumptionResponse.Consumption::class.java), emptySet(), "consumption")

    override fun toString(): String = "GeneratedJsonAdapter(${"ConsumptionResponse"})"

    override fun fromJson(reader: JsonReader): ConsumptionResponse {
        var consumption: List<ConsumptionResponse.Consumption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a repeated key just overwrites the
                // earlier list.
                0 -> consumption = listOfConsumptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumption", "consumption", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property error is reached only if the key never appeared; for example, {}
        // throws here.
        return ConsumptionResponse(
                consumption = consumption ?: throw Util.missingProperty("consumption", "consumption", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsumptionResponse?) {
        // Null top-level values are refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consumption")
        listOfConsumptionAdapter.toJson(writer, value.consumption)
        writer.endObject()
    }
}
