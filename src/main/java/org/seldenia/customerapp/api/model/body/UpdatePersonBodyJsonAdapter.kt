/*
 * Converts UpdatePersonBody to and from a JSON object that holds one required person object. The
 * nested value is handed to the adapter Moshi supplies for PersonResponse.Response.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.PersonResponse

class UpdatePersonBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("person")
    private val responseAdapter: JsonAdapter<PersonResponse.Response> =
            moshi.adapter(PersonResponse.Response::class.java, emptySet(), "person")

    override fun fromJson(reader: JsonReader): UpdatePersonBody {
        reader.beginObject()
        var person: PersonResponse.Response? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. If the key repeats, the last value
                // wins.
                0 -> person = responseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("person", "person", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent person is only detected after the whole object has been read, and it raises a
        // missing-property error rather than a null error.
        return UpdatePersonBody(
                person = person ?: throw Util.missingProperty("person", "person", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePersonBody?) {
        // A null value is refused outright; callers that want null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        responseAdapter.toJson(writer, value.person)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 for the prefix, 16 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpdatePersonBody").append(')')
    }
}
