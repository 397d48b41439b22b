/*
 * Converts UpdateAccountBody to and from a JSON object that holds one required account object. The
 * nested value is handed to the adapter Moshi supplies for AccountResponse.Response.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.response.AccountResponse

class UpdateAccountBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateAccountBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account")
    private val responseAdapter: JsonAdapter<AccountResponse.Response> =
            moshi.adapter(AccountResponse.Response::class.java, emptySet(), "account")

    override fun fromJson(reader: JsonReader): UpdateAccountBody {
        reader.beginObject()
        var account: AccountResponse.Response? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. If the key repeats, the last value
                // wins.
                0 -> account = responseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("account", "account", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent account is only detected after the whole object has been read, and it raises a
        // missing-property error rather than a null error.
        return UpdateAccountBody(
                account = account ?: throw Util.missingProperty("account", "account", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateAccountBody?) {
        // A null value is refused outright; callers that want null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        responseAdapter.toJson(writer, value.account)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UpdateAccountBody").append(')')
    }
}
