/*
 * Reads and writes PersonResponse.Response as a JSON object with fourteen keys, each of which may
 * be null. fromJson collects every value into a local and records in mask0 which of the four
 * defaulted parameters appeared. It then picks a constructor: the direct one when all four
 * appeared, or a reflectively found one that takes the mask and fills in the missing parameters
 * with their defaults. That reflective constructor is looked up on first need and kept in
 * constructorRef. toJson writes the keys in declaration order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PersonResponse_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonResponse.Response>() {
  /**
   * The position of each name is the index selectName returns. The when branches in fromJson and
   * the mask bit numbers follow this order, so reordering the names breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "emailAddress",
      "address", "address2", "city", "state", "zipCode", "country", "lifeSupport", "phones",
      "characteristics", "accounts", "displayName")

  /**
   * Serves all eleven string fields, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfPhoneResponseAdapter: JsonAdapter<List<PhoneResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhoneResponse::class.java),
      emptySet(), "phones")

  private val nullableListOfCharacteristicResponseAdapter:
      JsonAdapter<List<CharacteristicResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CharacteristicResponse::class.java),
      emptySet(), "characteristics")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "accounts")

  @Volatile
  private var constructorRef: Constructor<PersonResponse.Response>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PersonResponse.Response").append(')') }

  override fun fromJson(reader: JsonReader): PersonResponse.Response {
    var id: String? = null
    var type: String? = null
    var emailAddress: String? = null
    var address: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    var lifeSupport: String? = null
    var phones: List<PhoneResponse>? = null
    var characteristics: List<CharacteristicResponse>? = null
    var accounts: List<String>? = null
    var displayName: String? = null
    // Starts with every bit set (-1); clearing bit i means the parameter at position i was read
    // from JSON. Only bits 4, 10, 11 and 12 are ever cleared, because only those parameters have
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys without defaults, such as id, need no bit: when absent they stay null, which their
        // constructor parameter accepts.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> emailAddress = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          // Clear bit 4: address2 was present, its default is not used
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zipCode = nullableStringAdapter.fromJson(reader)
        8 -> country = nullableStringAdapter.fromJson(reader)
        9 -> lifeSupport = nullableStringAdapter.fromJson(reader)
        10 -> {
          phones = nullableListOfPhoneResponseAdapter.fromJson(reader)
          // Clear bit 10: phones was present
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          characteristics = nullableListOfCharacteristicResponseAdapter.fromJson(reader)
          // Clear bit 11: characteristics was present
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          accounts = nullableListOfStringAdapter.fromJson(reader)
          // Clear bit 12: accounts was present
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> displayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe3ef is -1 with bits 4, 10, 11 and 12 cleared (0x10, 0x400, 0x800, 0x1000), so this
    // holds only when address2, phones, characteristics and accounts all appeared. An explicit
    // JSON null still counts as present and is passed on as null, not replaced by a default.
    if (mask0 == 0xffffe3ef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonResponse.Response(
          id = id,
          type = type,
          emailAddress = emailAddress,
          address = address,
          address2 = address2,
          city = city,
          state = state,
          zipCode = zipCode,
          country = country,
          lifeSupport = lifeSupport,
          phones = phones,
          characteristics = characteristics,
          accounts = accounts,
          displayName = displayName
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PersonResponse.Response> =
        this.constructorRef ?:
        PersonResponse.Response::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor found by getDeclaredConstructor, whose parameters are the
        // fourteen field types followed by an int mask and Moshi's marker type.
        this.constructorRef = it }
    // Passes mask0 after the fourteen fields and null in the marker slot. For example, JSON with
    // no phones key leaves bit 10 set, so phones receives its default listOf() rather than null.
    return localConstructor.newInstance(
        id,
        type,
        emailAddress,
        address,
        address2,
        city,
        state,
        zipCode,
        country,
        lifeSupport,
        phones,
        characteristics,
        accounts,
        displayName,
        mask0,
        null
    )
  }

  /**
   * Emits keys in the options order. A field that took its default on read, such as phones, is
   * written with that default value, so the fact that it was absent is not kept.
   */
  override fun toJson(writer: JsonWriter, value_: PersonResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("lifeSupport")
    nullableStringAdapter.toJson(writer, value_.lifeSupport)
    writer.name("phones")
    nullableListOfPhoneResponseAdapter.toJson(writer, value_.phones)
    writer.name("characteristics")
    nullableListOfCharacteristicResponseAdapter.toJson(writer, value_.characteristics)
    writer.name("accounts")
    nullableListOfStringAdapter.toJson(writer, value_.accounts)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
