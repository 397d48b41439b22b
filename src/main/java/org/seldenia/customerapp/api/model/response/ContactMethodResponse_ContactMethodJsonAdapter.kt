/*
 * Reads and writes a single contact method as a JSON object with six optional fields. Three
 * adapters obtained from Moshi in the constructor cover strings, boxed booleans and lists of
 * strings. fromJson routes each recognized key by its position in the options list, and toJson
 * emits the same six names in the same order. No field is required, so absent or null fields
 * simply stay null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class ContactMethodResponse_ContactMethodJsonAdapter : JsonAdapter<ContactMethodResponse.ContactMethod> {
    /**
     * The order of these names sets the case numbers in fromJson: "notificationsEnabled" is 4 and
     * "notificationTypes" is 5.
     */
    constructor(moshi: Moshi) : super() {
        this.options = JsonReader.Options.of("id", "personId", "deliveryMethod", "destination", "notificationsEnabled",
                "notificationTypes")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        // Boolean::class.javaObjectType gives the boxed Boolean, so a JSON null can be
        // represented.
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notificationsEnabled")
        // The List<String> parameterized type makes Moshi resolve its collection adapter with
        // String elements.
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "notificationTypes")
    }

    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    override fun toString(): String = "GeneratedJsonAdapter(${"ContactMethodResponse.ContactMethod"})"

    override fun fromJson(reader: JsonReader): ContactMethodResponse.ContactMethod {
        var id: String? = null
        var personId: String? = null
        var deliveryMethod: String? = null
        var destination: String? = null
        var notificationsEnabled: Boolean? = null
        var notificationTypes: List<String>? = null
        // A field not found in the object keeps its initial null; a repeated key is overwritten
        // with the last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> personId = nullableStringAdapter.fromJson(reader)
                2 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
                3 -> destination = nullableStringAdapter.fromJson(reader)
                4 -> notificationsEnabled = nullableBooleanAdapter.fromJson(reader)
                5 -> notificationTypes = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next key, even
                    // when the unknown value is an object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactMethodResponse.ContactMethod(
            id = id,
            personId = personId,
            deliveryMethod = deliveryMethod,
            destination = destination,
            notificationsEnabled = notificationsEnabled,
            notificationTypes = notificationTypes
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactMethodResponse.ContactMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow declaration order, not the order seen on input.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value.personId)
        writer.name("deliveryMethod")
        nullableStringAdapter.toJson(writer, value.deliveryMethod)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value.destination)
        writer.name("notificationsEnabled")
        nullableBooleanAdapter.toJson(writer, value.notificationsEnabled)
        writer.name("notificationTypes")
        nullableListOfStringAdapter.toJson(writer, value.notificationTypes)
        writer.endObject()
    }
}
