/*
 * Reads and writes an OutageResponse from the single key electricOutage, whose value is a list of
 * ElectricOutageResponse objects handled by a delegated list adapter. Any other key is skipped.
 * The list must be present and non-null.
 */
package org.seldenia.customerapp.api.model.response.outage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("electricOutage")

    /**
     * The element type matches the electricOutages list in OutageDataResponseJsonAdapter, but this
     * parser matches only the singular key. A payload that uses the plural name is skipped and
     * then fails as a missing property.
     */
    private val listOfElectricOutageResponseAdapter: JsonAdapter<List<ElectricOutageResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElectricOutageResponse::class.java),
        emptySet(), "electricOutage")

    override fun toString(): String = "GeneratedJsonAdapter(OutageResponse)"

    override fun fromJson(reader: JsonReader): OutageResponse {
        reader.beginObject()
        var electricOutage: List<ElectricOutageResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key throws at once instead of reaching the missing-property
                // check below.
                0 -> electricOutage = listOfElectricOutageResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("electricOutage",
                    "electricOutage", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutageResponse(
            electricOutage = electricOutage ?: throw Util.missingProperty("electricOutage",
                "electricOutage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OutageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("electricOutage")
        // The list is written under the same singular key the reader expects, so the output parses
        // back with this adapter.
        listOfElectricOutageResponseAdapter.toJson(writer, value.electricOutage)
        writer.endObject()
    }
}
