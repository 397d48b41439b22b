/*
 * Converts ServiceApplicationBody to and from a JSON object with one key, serviceApplicationDoc,
 * and hands the nested object to an adapter fetched from the Moshi instance at construction.
 * Writing emits that one key. Reading scans every key, keeps the matching one and skips the rest,
 * then requires the document to have been present and non-null.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceApplicationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceApplicationBody>() {

    /**
     * Index 0 from selectName means the key matched serviceApplicationDoc; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceApplicationDoc")

    private val serviceApplicationDocAdapter: JsonAdapter<ServiceApplicationBody.ServiceApplicationDoc> =
        moshi.adapter<ServiceApplicationBody.ServiceApplicationDoc>(
            ServiceApplicationBody.ServiceApplicationDoc::class.java, emptySet(), "serviceApplicationDoc"
        )

    override fun toJson(writer: JsonWriter, value_: ServiceApplicationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceApplicationDoc")
        serviceApplicationDocAdapter.toJson(writer, value_.serviceApplicationDoc)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ServiceApplicationBody? {
        var serviceApplicationDoc: ServiceApplicationBody.ServiceApplicationDoc? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceApplicationDoc = serviceApplicationDocAdapter.fromJson(reader)
                    // A JSON null for the document is rejected here rather than stored, since the
                    // constructor takes a non-null value.
                    if (serviceApplicationDoc == null) {
                        throw Util.unexpectedNull(
                            "serviceApplicationDoc", "serviceApplicationDoc", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown keys are consumed name first, then value, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object never had the key at all, e.g. an empty object {}.
        if (serviceApplicationDoc == null) {
            throw Util.missingProperty("serviceApplicationDoc", "serviceApplicationDoc", reader)
        }
        return ServiceApplicationBody(serviceApplicationDoc)
    }

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(")
            .append("ServiceApplicationBody").append(')').toString()
    }
}
