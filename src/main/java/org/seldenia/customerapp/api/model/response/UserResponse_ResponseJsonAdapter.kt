/*
 * Reads and writes UserResponse.Response, whose seven properties are all nullable strings sharing
 * one string adapter. While reading, mask0 records which keys appeared. If all seven appeared, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up once by
 * reflection, cached in constructorRef, and given the mask, so properties absent from the JSON
 * take their declared defaults. Writing always emits all seven names in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class UserResponse_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "password", "email",
      "firstName", "lastName", "person")

  /**
   * Every property uses this one adapter; the "id" argument only names the field in errors Moshi
   * reports.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<UserResponse.Response>? = null

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("UserResponse.Response").append(')') }

  public override fun fromJson(reader: JsonReader): UserResponse.Response {
    var id: String? = null
    var username: String? = null
    var password: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var person: String? = null
    // Starts with every bit set. Each recognised key clears its own bit, from bit 0 for id through
    // bit 6 for person. A key's bit is cleared even when its value is JSON null, so that null is
    // kept as null and not replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          person = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear, which means every key was present. For input with
    // only id and email, bits 0 and 3 are cleared, mask0 is 0xfffffff6, and the reflective path
    // runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserResponse.Response(
          id = id,
          username = username,
          password = password,
          email = email,
          firstName = firstName,
          lastName = lastName,
          person = person
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserResponse.Response> = this.constructorRef ?:
          UserResponse.Response::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the defaults constructor which parameters to replace with their
      // declared defaults; the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          /* id = */ id,
          /* username = */ username,
          /* password = */ password,
          /* email = */ email,
          /* firstName = */ firstName,
          /* lastName = */ lastName,
          /* person = */ person,
          /* constructorMask = */ mask0,
          /* __constructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("person")
    nullableStringAdapter.toJson(writer, value_.person)
    writer.endObject()
  }
}
