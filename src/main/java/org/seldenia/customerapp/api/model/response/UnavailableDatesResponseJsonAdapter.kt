/*
 * Converts between JSON and UnavailableDatesResponse, an object with the single key
 * "unavailableDay" whose value is an array. The work is handed to one list adapter built from
 * Moshi's adapter for UnavailableDay. The other keys are skipped on read.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UnavailableDatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnavailableDatesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "unavailableDay"
    )

    /**
     * The element type is rebuilt with Types.newParameterizedType because List generics are erased
     * at runtime. Each array element is then decoded by the UnavailableDay adapter, which needs a
     * Date adapter to be available.
     */
    private val nullableListOfUnavailableDayAdapter: JsonAdapter<List<UnavailableDatesResponse.UnavailableDay>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UnavailableDatesResponse.UnavailableDay::class.java
            ),
            emptySet(),
            "unavailableDay"
        )

    /**
     * If the key is absent, unavailableDay is null rather than an empty list. If the key is
     * repeated, the last array wins.
     */
    override fun fromJson(reader: JsonReader): UnavailableDatesResponse {
        var unavailableDay: List<UnavailableDatesResponse.UnavailableDay>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unavailableDay = nullableListOfUnavailableDayAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnavailableDatesResponse(unavailableDay = unavailableDay)
    }

    /**
     * Always writes the single key. A null response throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UnavailableDatesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unavailableDay")
        nullableListOfUnavailableDayAdapter.toJson(writer, value.unavailableDay)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UnavailableDatesResponse"})"
}
