/*
 * Converts a ContactMethodBody to and from a JSON object whose only key, contactMethod, holds the
 * nested object. The nested value goes to the adapter Moshi supplies for
 * ContactMethodBody.ContactMethod, so this class only handles the outer braces and checks that the
 * key is present.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ContactMethodBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ContactMethodBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contactMethod")

  private val contactMethodAdapter: JsonAdapter<ContactMethodBody.ContactMethod> =
      moshi.adapter(ContactMethodBody.ContactMethod::class.java, emptySet(), "contactMethod")

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ContactMethodBody").append(')') }

  /**
   * Unknown keys are skipped with their values, and a repeated contactMethod key keeps the last
   * value. An explicit null throws as soon as it is read, while an absent key throws only after
   * endObject, when the constructor argument is built.
   */
  override fun fromJson(reader: JsonReader): ContactMethodBody {
    var contactMethod: ContactMethodBody.ContactMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            contactMethod = contactMethodAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contactMethod", "contactMethod", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactMethodBody(
        contactMethod = contactMethod ?: throw Util.missingProperty("contactMethod",
            "contactMethod", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ContactMethodBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactMethod")
    contactMethodAdapter.toJson(writer, value_.contactMethod)
    writer.endObject()
  }
}
