/*
 * Converts PersonResponse to and from a JSON object whose one required field, person, is a list of
 * records. Reading hands the list to an adapter obtained from Moshi for List of
 * PersonResponse.Response, skips unknown keys, and fails if person is absent or null. Writing
 * emits the single person key.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PersonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("person")

  private val listOfResponseAdapter: JsonAdapter<List<PersonResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PersonResponse.Response::class.java), emptySet(), "person")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PersonResponse").append(')') }

  override fun fromJson(reader: JsonReader): PersonResponse {
    var person: List<PersonResponse.Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, so a key that is present but null never reaches the
        // missing-property check below.
        0 -> person = listOfResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("person", "person", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // person is still null here only when the key never appeared, so an empty object {} throws a
    // missing-property error.
    return PersonResponse(
        person = person ?: throw Util.missingProperty("person", "person", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    listOfResponseAdapter.toJson(writer, value_.person)
    writer.endObject()
  }
}
