/*
 * Converts PhoneResponse to and from a JSON object with keys typeCode, countryCode, number and
 * extension, each read and written through one nullable-string adapter. fromJson records in a
 * bitmask which of countryCode and extension arrived. When both are present it calls the
 * constructor directly; otherwise it goes through a cached reflective default-argument
 * constructor, so the absent ones take their defaults.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneResponse>() {
  /**
   * Holds the reflective constructor after its first lookup. Concurrent first calls may each look
   * it up and store it, and later calls reuse the stored one.
   */
  @Volatile
  private var constructorRef: Constructor<PhoneResponse>? = null

  /**
   * The order of names here sets the indices matched in fromJson, so reordering them means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "countryCode",
      "number", "extension")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeCode")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PhoneResponse").append(')') }

  override fun fromJson(reader: JsonReader): PhoneResponse {
    var typeCode: String? = null
    var countryCode: String? = null
    var number: String? = null
    var extension: String? = null

    // Bits cleared here mark parameters read from JSON instead of taking their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // typeCode and number clear no bit, so if absent they reach the constructor as null rather
        // than as a default.
        0 -> typeCode = nullableStringAdapter.fromJson(reader)
        1 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> number = nullableStringAdapter.fromJson(reader)
        3 -> {
          extension = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 is -1 with bits 1 and 3 cleared, meaning both countryCode and extension were
    // present. Example: a body with only countryCode leaves 0xfffffffd, so the reflective branch
    // runs and extension takes its default.
    return if (mask0 == 0xfffffff5.toInt()) {
      PhoneResponse(
          typeCode = typeCode,
          countryCode = countryCode,
          number = number,
          extension = extension
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PhoneResponse> = this.constructorRef ?: PhoneResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask's set bits pick which parameters use their defaults, and the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          typeCode,
          countryCode,
          number,
          extension,
          mask0,
          null
      )
    }
  }

  /**
   * All four keys are always written in a fixed order, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: PhoneResponse?) {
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
