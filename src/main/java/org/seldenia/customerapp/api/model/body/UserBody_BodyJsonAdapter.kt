/*
 * Converts UserBody.Body to and from a JSON object of eight optional string fields. fromJson
 * starts every local at null, fills the ones whose names match the option list, skips unknown
 * names, and passes all eight to the constructor. Every declared default is null, so an absent
 * field and a JSON null end up the same. That is why no presence mask or reflective constructor is
 * needed here. toJson writes all eight names in declaration order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserBody_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<UserBody.Body>() {
    /**
     * Each name's index is its branch number in fromJson. Reordering this list without reordering
     * the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "email",
            "password",
            "username",
            "accountId",
            "billingZipCode",
            "idNumber",
            "person")

    /**
     * One nullable String adapter serves all eight fields, although it was requested under the
     * name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserBody.Body {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var password: String? = null
        var username: String? = null
        var accountId: String? = null
        var billingZipCode: String? = null
        var idNumber: String? = null
        var person: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
                3 -> username = nullableStringAdapter.fromJson(reader)
                4 -> accountId = nullableStringAdapter.fromJson(reader)
                5 -> billingZipCode = nullableStringAdapter.fromJson(reader)
                6 -> idNumber = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value for that field.
                7 -> person = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the next
                    // hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserBody.Body(
                id = id,
                email = email,
                password = password,
                username = username,
                accountId = accountId,
                billingZipCode = billingZipCode,
                idNumber = idNumber,
                person = person
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBody.Body?) {
        if (value == null) {
            // A null value is refused outright; callers that want null output must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by a value that may be null. Whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("billingZipCode")
        nullableStringAdapter.toJson(writer, value.billingZipCode)
        writer.name("idNumber")
        nullableStringAdapter.toJson(writer, value.idNumber)
        writer.name("person")
        nullableStringAdapter.toJson(writer, value.person)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 for the prefix, 13 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserBody.Body").append(')')
    }
}
