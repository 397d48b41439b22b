/*
 * Reads and writes ServicePointResponse as a JSON object with the single key service-point, which
 * holds an array of Response records. The array goes through a List adapter obtained from Moshi,
 * and that adapter passes each element to the Response adapter. Unlike the fields of Response,
 * this list is required when reading.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.ServicePointResponse.Response

internal class ServicePointResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServicePointResponse>() {
    /**
     * The JSON key is service-point while the Kotlin property is servicePoint; index 0 in fromJson
     * refers to this name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("service-point")
    private val listOfResponseAdapter: JsonAdapter<List<Response>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Response::class.java),
                    emptySet(), "servicePoint")

    override fun fromJson(reader: JsonReader): ServicePointResponse {
        reader.beginObject()
        var servicePoint: List<Response>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds a JSON null fails at once with unexpectedNull,
                // which names both the property and the JSON key.
                0 -> servicePoint = listOfResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("servicePoint", "service-point", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, servicePoint is still null here and the read fails with
        // missingProperty. For example, {} fails here, {"service-point": []} gives an empty list,
        // and {"service-point": null} already failed in the branch above.
        return ServicePointResponse(
                servicePoint = servicePoint
                        ?: throw Util.missingProperty("servicePoint", "service-point", reader))
    }

    /**
     * A null ServicePointResponse throws. The list inside can't be null, so the key is always
     * written with an array.
     */
    override fun toJson(writer: JsonWriter, servicePointInfo: ServicePointResponse?) {
        if (servicePointInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service-point")
        listOfResponseAdapter.toJson(writer, servicePointInfo.servicePoint)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(ServicePointResponse); 42 is only the initial capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ServicePointResponse")
        sb.append(')')
        return sb.toString()
    }

}
