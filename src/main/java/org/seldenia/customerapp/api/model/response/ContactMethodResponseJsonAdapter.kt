/*
 * Converts ContactMethodResponse to and from JSON through its single "contactMethod" key. The list
 * itself goes to a list adapter resolved from Moshi, which in turn uses the element adapter for
 * ContactMethod. The secondary constructor fills both private vals before any method can run.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ContactMethodResponseJsonAdapter : JsonAdapter<ContactMethodResponse> {
    /**
     * The fields are declared without initializers and assigned here; Kotlin requires each of them
     * to be set exactly once in this constructor.
     */
    constructor(moshi: Moshi) : super() {
        this.options = JsonReader.Options.of("contactMethod")
        this.listOfContactMethodAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                ContactMethodResponse.ContactMethod::class.java), emptySet(), "contactMethod")
    }

    private val options: JsonReader.Options

    private val listOfContactMethodAdapter: JsonAdapter<List<ContactMethodResponse.ContactMethod>>

    override fun toString(): String = "GeneratedJsonAdapter(${"ContactMethodResponse"})"

    override fun fromJson(reader: JsonReader): ContactMethodResponse {
        var contactMethod: List<ContactMethodResponse.ContactMethod>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for the list throws immediately instead of being stored.
                0 -> contactMethod = listOfContactMethodAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contactMethod", "contactMethod", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {"other":1}, is passed over by the -1 branch and then
        // fails here as a missing property.
        return ContactMethodResponse(
                contactMethod = contactMethod ?: throw Util.missingProperty("contactMethod", "contactMethod",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactMethodResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contactMethod")
        listOfContactMethodAdapter.toJson(writer, value.contactMethod)
        writer.endObject()
    }
}
