/*
 * Reads and writes an OutageDataResponse whose only content is the electricOutages list. A
 * parameterized list adapter handles the list and passes each element to the
 * ElectricOutageResponse adapter, and other keys are skipped. Unlike the fields of each element,
 * the list itself is required when reading.
 */
package org.seldenia.customerapp.api.model.response.outage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutageDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutageDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("electricOutages")

    /**
     * Requesting List<ElectricOutageResponse> makes Moshi combine its collection adapter with
     * whatever adapter is registered for the element type.
     */
    private val listOfElectricOutageResponseAdapter:
         JsonAdapter<List<ElectricOutageResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ElectricOutageResponse::class.java),
            emptySet(), "electricOutages")

    override fun toString(): String = "GeneratedJsonAdapter(OutageDataResponse)"

    override fun fromJson(reader: JsonReader): OutageDataResponse {
        reader.beginObject()
        var electricOutages: List<ElectricOutageResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "electricOutages": null throws here with the field name and reader
                // path. It is not treated the same as an absent key.
                0 -> electricOutages = listOfElectricOutageResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull(
                    "electricOutages",
                        "electricOutages", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // electricOutages is still null here only when the key never appeared, so input {} fails
        // at this point, while an empty array [] passes as an empty list.
        return OutageDataResponse(
            electricOutages = electricOutages ?: throw Util.missingProperty("electricOutages",
                "electricOutages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OutageDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("electricOutages")
        listOfElectricOutageResponseAdapter.toJson(writer, value.electricOutages)
        writer.endObject()
    }
}
