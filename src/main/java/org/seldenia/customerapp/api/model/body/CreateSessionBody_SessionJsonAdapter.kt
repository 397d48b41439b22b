/*
 * Reads and writes a CreateSessionBody.Session as a JSON object with required string fields
 * "username" and "password", both handled by one shared String adapter. fromJson collects each
 * field in any order, ignores unrecognised keys, and throws when either is JSON null or absent.
 * writeSession emits both, username first.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.body.CreateSessionBody.Session

class CreateSessionBody_SessionJsonAdapter
/**
 * Constructs a new generated JsonAdapter for CreateSessionBody.Session.
 *
 *
 * Note: The returned JsonAdapter is not null safe. To use it in a null-safe manner, call
 * [nullSafe()][JsonAdapter.nullSafe] on the adapter.
 */
(moshi: Moshi) : JsonAdapter<Session>() {
    // Position matters: index 0 maps to username and 1 to password in the when branches below.
    private val options: Options = Options.of("username", "password")
    // One adapter serves both fields; the "username" argument only labels the lookup.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "username"
    )

    override fun toJson(writer: JsonWriter, value: Session?) {
        writeSession(writer, value)
    }

    override fun fromJson(reader: JsonReader): Session {
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    // A present but null value fails at once, before any later keys are read.
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both fields are missing, username is checked first, so its error is the one thrown.
        return Session(
            username = username ?: throw Util.missingProperty(
                "username",
                "username",
                reader
            ), password = password ?: throw Util.missingProperty(
                "password",
                "password",
                reader
            )
        )
    }

    fun writeSession(writer: JsonWriter, value: Session?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    // 47 = 21 + 25 + 1, the exact length of the resulting string.
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateSessionBody.Session")
            .append(')')
    }
}
