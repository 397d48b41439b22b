/*
 * Converts AuthConfig to and from JSON objects that have four string fields. Reading matches each
 * key against a fixed option table and keeps the last value seen for each field. It then builds
 * the config with empty strings for any key that never appeared. Writing emits all four keys in a
 * fixed order.
 */
package org.seldenia.customerapp.api.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AuthConfig]. Missing fields fall back to empty strings.
 */
class AuthConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AuthConfig>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * aligned with the 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authUri", "tokenUri", "endSessionUri", "clientId"
    )
    /**
     * One String adapter is shared by all four fields when reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authUri")

    override fun fromJson(reader: JsonReader): AuthConfig {
        reader.beginObject()
        var authUri: String? = null
        var tokenUri: String? = null
        var endSessionUri: String? = null
        var clientId: String? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped together with its value, so extra keys
            // are ignored. A repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws rather than falling back to an
                // empty string; only an absent key falls back.
                0 -> authUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authUri", "authUri", reader)
                1 -> tokenUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenUri", "tokenUri", reader)
                2 -> endSessionUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endSessionUri", "endSessionUri", reader)
                3 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
            }
        }
        reader.endObject()

        // For example, {"clientId":"app","extra":1} yields AuthConfig("", "", "", "app").
        return AuthConfig(authUri ?: "", tokenUri ?: "", endSessionUri ?: "", clientId ?: "")
    }

    override fun toJson(writer: JsonWriter, value_: AuthConfig?) {
        if (value_ == null) {
            // A null config is rejected here rather than written as a JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("authUri")
        stringAdapter.toJson(writer, value_.authUri)
        writer.name("tokenUri")
        stringAdapter.toJson(writer, value_.tokenUri)
        writer.name("endSessionUri")
        stringAdapter.toJson(writer, value_.endSessionUri)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AuthConfig").append(')') }
}
