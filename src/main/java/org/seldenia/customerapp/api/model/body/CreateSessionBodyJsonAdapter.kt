/*
 * Converts CreateSessionBody to and from a JSON object holding one "session" key, handing the
 * nested value to the Session adapter that Moshi supplies. fromJson skips unknown keys, rejects a
 * JSON null for session and fails if the key never appears. toJson goes through
 * writeCreateSessionBody, which refuses a null body.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.body.CreateSessionBody.Session

class CreateSessionBodyJsonAdapter
/**
 * Constructs a new generated JsonAdapter for CreateSessionBody.
 *
 *
 * Note: The returned JsonAdapter is not null safe. To use it in a null-safe manner, call
 * [nullSafe()][JsonAdapter.nullSafe] on the adapter.
 */
(moshi: Moshi) : JsonAdapter<CreateSessionBody>() {
    // Index 0 in this list is the "session" branch in fromJson; selectName returns -1 for any
    // other key.
    private val options: Options = Options.of("session")
    private val sessionAdapter: JsonAdapter<Session> =
        moshi.adapter<Session>(Session::class.java, emptySet(), "session")

    override fun toJson(writer: JsonWriter, value: CreateSessionBody?) {
        writeCreateSessionBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): CreateSessionBody {
        var session: Session? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    session = sessionAdapter.fromJson(reader)
                    if (session == null) {
                        throw Util.unexpectedNull("session", "session", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so a key absent anywhere in it raises the
        // missing-property error here rather than inside the loop.
        return CreateSessionBody(
            session = session ?: throw Util.missingProperty("session", "session", reader)
        )
    }

    fun writeCreateSessionBody(writer: JsonWriter, value: CreateSessionBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.endObject()
    }

    // Capacity 39 is exactly the length of "GeneratedJsonAdapter(CreateSessionBody)": 21 + 17 + 1.
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreateSessionBody")
            .append(')')
    }
}
