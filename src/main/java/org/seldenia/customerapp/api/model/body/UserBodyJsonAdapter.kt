/*
 * Converts UserBody to and from a JSON object with one required user field. The nested object is
 * handed to the Body adapter that Moshi provides.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UserBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    private val bodyAdapter: JsonAdapter<UserBody.Body> = moshi.adapter(UserBody.Body::class.java,
            emptySet(), "user")

    override fun fromJson(reader: JsonReader): UserBody {
        reader.beginObject()
        var user: UserBody.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user throws here, before the rest of the object is read. A
                // repeated key overwrites the earlier value.
                0 -> user = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If user never appeared, the missing-property error is raised only after endObject.
        return UserBody(
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBody?) {
        // A null value is refused outright; callers that want null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        bodyAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of the result: 21 for the prefix, 8 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserBody").append(')')
    }
}
