/*
 * Converts between JSON and UserResponse, an object whose single "user" key holds a list of
 * UserResponse.Response entries. Both reading and writing hand the list to a Moshi list adapter,
 * which processes each element with the adapter Moshi resolves for the element type.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val listOfResponseAdapter: JsonAdapter<List<UserResponse.Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserResponse.Response::class.java), emptySet(), "user")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserResponse {
    var user: List<UserResponse.Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "user" and -1 for any other key; if "user" appears twice, the
      // second list overwrites the first.
      when (reader.selectName(options)) {
        0 -> {
          user = listOfResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "user" key fails here, while an explicit JSON null has already failed inside the
    // loop, so an empty array is the smallest value accepted.
    return UserResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    listOfResponseAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
