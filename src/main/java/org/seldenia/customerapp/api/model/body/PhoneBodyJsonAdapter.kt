/*
 * Moshi adapter mapping PhoneBody to and from a JSON object with four optional string fields.
 * fromJson keeps each recognised value in a local, skips unknown names and then builds the object
 * directly. writePhoneBody writes the four names back in the same order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "countryCode", "number", "extension")
    /**
     * One nullable string adapter is shared by all four fields because they have the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "typeCode")

    override fun fromJson(reader: JsonReader): PhoneBody {
        var typeCode: String? = null
        var countryCode: String? = null
        var number: String? = null
        var extension: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Absent keys and explicit nulls both leave a field null, so reading never fails
                // on a missing value; a repeated key keeps the last value.
                0 -> typeCode = nullableStringAdapter.fromJson(reader)
                1 -> countryCode = nullableStringAdapter.fromJson(reader)
                2 -> number = nullableStringAdapter.fromJson(reader)
                3 -> extension = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneBody(typeCode = typeCode, countryCode = countryCode, number = number,
                extension = extension)
    }

    override fun toJson(writer: JsonWriter, value: PhoneBody?) {
        writePhoneBody(writer, value)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PhoneBody)"

    fun writePhoneBody(writer: JsonWriter, value_: PhoneBody?) {
        // A null PhoneBody is rejected even though each of its fields may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeCode")
        nullableStringAdapter.toJson(writer, value_.typeCode)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value_.extension)
        writer.endObject()
    }
}
