/*
 * Reads and writes ContactMethodBody.ContactMethod as a flat JSON object of five keys, passing
 * each value through a type-specific Moshi adapter built once in the constructor. Parsing collects
 * values into locals and records in a bit mask whether personId was seen. It then either calls the
 * constructor directly or, when personId was absent, goes through the Kotlin defaults constructor,
 * which is found by reflection and cached in constructorRef. The two required string fields share
 * one adapter, and the options table fixes which index each key maps to in fromJson.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ContactMethodBody_ContactMethodJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactMethodBody.ContactMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "deliveryMethod",
      "destination", "notificationsEnabled", "notificationTypes")

  /**
   * Nullable, so an explicit null personId is accepted instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "personId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deliveryMethod")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "notificationsEnabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "notificationTypes")

  /**
   * Looked up on first need and then reused. Volatile makes a stored value visible to other
   * threads, and a race between two first calls only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactMethodBody.ContactMethod>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ContactMethodBody.ContactMethod").append(')') }

  override fun fromJson(reader: JsonReader): ContactMethodBody.ContactMethod {
    var personId: String? = null
    var deliveryMethod: String? = null
    var destination: String? = null
    var notificationsEnabled: Boolean? = null
    var notificationTypes: List<String>? = null
    // All bits start set. Bit 0 stands for personId and is cleared once the key is read, even if
    // its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            personId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            deliveryMethod = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deliveryMethod", "deliveryMethod", reader)
        }
        2 -> {
            destination = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("destination", "destination", reader)
        }
        3 -> {
            notificationsEnabled = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("notificationsEnabled", "notificationsEnabled", reader)
        }
        4 -> {
            notificationTypes = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("notificationTypes", "notificationTypes", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"personId":null,...} clears bit 0 and leaves 0xfffffffe, so the direct path passes
    // null. Omitting personId keeps -1, which takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContactMethodBody.ContactMethod(
          personId = personId,
          deliveryMethod = deliveryMethod ?: throw Util.missingProperty("deliveryMethod", "deliveryMethod", reader),
          destination = destination ?: throw Util.missingProperty("destination", "destination",
          reader),
          notificationsEnabled = notificationsEnabled ?: throw Util.missingProperty("notificationsEnabled", "notificationsEnabled", reader),
          notificationTypes = notificationTypes ?: throw Util.missingProperty("notificationTypes",
              "notificationTypes", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the constructor, then
      // instantiate an instance
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list must match that constructor exactly: the five properties in order,
        // then the Int mask and the marker type. Any change to ContactMethod's properties needs
        // this list changed to match.
        localConstructor = ContactMethodBody.ContactMethod::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The required fields are still checked for presence here. The mask in slot 5 makes the
      // defaults constructor supply personId's declared default because its bit is set, and slot 6
      // is the marker parameter, for which null is passed.
      return localConstructor.newInstance(
          /* 0 */personId,
          /* 1 */deliveryMethod ?: throw Util.missingProperty("deliveryMethod", "deliveryMethod", reader),
          /* 2 */destination ?: throw Util.missingProperty("destination", "destination", reader),
          /* 3 */notificationsEnabled ?: throw Util.missingProperty("notificationsEnabled", "notificationsEnabled", reader),
          /* 4 */notificationTypes ?: throw Util.missingProperty("notificationTypes", "notificationTypes", reader),
          /* 5 */mask0,
          /* 6 */null
      )
    }
  }

  /**
   * Every key is written in a fixed order. With a writer whose serializeNulls is off, a null
   * personId drops that key from the output.
   */
  override fun toJson(writer: JsonWriter, value_: ContactMethodBody.ContactMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("deliveryMethod")
    stringAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("notificationsEnabled")
    booleanAdapter.toJson(writer, value_.notificationsEnabled)
    writer.name("notificationTypes")
    listOfStringAdapter.toJson(writer, value_.notificationTypes)
    writer.endObject()
  }
}
