/*
 * Converts a session payload between JSON and SessionResponse, whose three properties are nullable
 * lists. fromJson decodes each list with its own delegate adapter, chosen by element type. It
 * always uses the plain constructor because none of these properties declares a default, so a
 * missing key simply yields null. toJson writes the three lists in the same order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session", "user",
      "person")

  /**
   * The underscore suffixes only keep the three field names distinct; each adapter is built for a
   * different element type.
   */
  private val nullableListOfResponseAdapter: JsonAdapter<MutableList<SessionResponse.Response>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      SessionResponse.Response::class.java), emptySet(), "session")

  private val nullableListOfResponseAdapter_: JsonAdapter<MutableList<UserResponse.Response>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      UserResponse.Response::class.java), emptySet(), "user")

  private val nullableListOfResponseAdapter__: JsonAdapter<MutableList<PersonResponse.Response>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      PersonResponse.Response::class.java), emptySet(), "person")

  override fun toString(): kotlin.String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SessionResponse {
      reader.beginObject()
      var session: MutableList<SessionResponse.Response>? = null
      var user: MutableList<UserResponse.Response>? = null
      var person: MutableList<PersonResponse.Response>? = null
      while (reader.hasNext()) {
          // Index 0, 1 and 2 follow the order of names in options; a repeated key keeps its last
          // value.
          when (reader.selectName(options)) {
              0 -> session = nullableListOfResponseAdapter.fromJson(reader)
              1 -> user = nullableListOfResponseAdapter_.fromJson(reader)
              2 -> person = nullableListOfResponseAdapter__.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping the value, including any nested array or object, leaves the reader
                  // positioned on the next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SessionResponse(
          session = session,
          user = user,
          person = person
      )
  }

  /**
   * A null value throws, so wrap the adapter with nullSafe() when nulls must be written. Null
   * lists are passed to the delegates as they are.
   */
  override fun toJson(writer: JsonWriter, value: SessionResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("session")
      nullableListOfResponseAdapter.toJson(writer, value.session)
      writer.name("user")
      nullableListOfResponseAdapter_.toJson(writer, value.user)
      writer.name("person")
      nullableListOfResponseAdapter__.toJson(writer, value.person)
      writer.endObject()
  }
}
