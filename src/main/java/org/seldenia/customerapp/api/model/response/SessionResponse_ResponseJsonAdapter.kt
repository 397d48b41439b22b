/*
 * Converts a single session entry between JSON and SessionResponse.Response, where id is mandatory
 * and username, password and user default to null. fromJson records in a bitmask which optional
 * names appeared. If all three appeared, it calls the constructor directly. Otherwise it uses a
 * cached, reflectively found constructor that fills in defaults for the absent ones. toJson writes
 * all four properties.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionResponse_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionResponse.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "password",
      "user")

  /**
   * Non-null adapter for id; a JSON null still decodes to null here, and fromJson rejects it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  // Cached synthetic constructor that applies default values for absent properties
  @Volatile
  private var constructorRef: Constructor<SessionResponse.Response>? = null

  override fun toString(): kotlin.String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SessionResponse.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): SessionResponse.Response {
      reader.beginObject()
      // Bits 1, 2 and 3 (0x2, 0x4, 0x8) stand for username, password and user; a set bit means the
      // name was not seen.
      var mask0 = -1
      var id: String? = null
      var username: String? = null
      var password: String? = null
      var user: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit null id fails at once with unexpectedNull, which reports the property
              // and the reader's path.
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
              1 -> {
                  username = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x0000_0002.inv()
              }
              2 -> {
                  password = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x0000_0004.inv()
              }
              3 -> {
                  user = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x0000_0008.inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // ~0xE is 0xFFFFFFF1, meaning all three optional bits are cleared. Example: JSON with only
      // "id" and "username" leaves mask0 at ~0x2 = 0xFFFFFFFD, so the reflective branch runs, and
      // password and user take their defaults.
      return if (mask0 == 0x0000_000e.inv()) {
          SessionResponse.Response(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              username = username,
              password = password,
              user = user
          )
      } else {
          // The parameter types are four Strings in declaration order, then the Int mask and the
          // marker type; they must match the data class's constructor, or the lookup throws.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<SessionResponse.Response> =
              this.constructorRef ?: SessionResponse.Response::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              username,
              password,
              user,
              mask0,
              null
          )
      }
  }

  /**
   * Writes id through the non-null adapter and the other three through the nullable one; a null
   * value throws instead of writing.
   */
  override fun toJson(writer: JsonWriter, value: SessionResponse.Response?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("username")
      nullableStringAdapter.toJson(writer, value.username)
      writer.name("password")
      nullableStringAdapter.toJson(writer, value.password)
      writer.name("user")
      nullableStringAdapter.toJson(writer, value.user)
      writer.endObject()
  }
}
