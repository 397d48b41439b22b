/*
 * Reads and writes AlertResponse.Alert as a JSON object with five string keys, all through one
 * nullable string adapter. fromJson collects each value into a local and records in a bit mask
 * whether link was seen. It then builds the Alert either directly or through Kotlin's
 * default-arguments constructor, which is looked up by reflection on first need and kept in
 * constructorRef.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.seldenia.customerapp.api.model.response.AlertResponse.Alert

class AlertResponse_AlertJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Alert>() {
  /**
   * The option order fixes the indexes matched below: id 0, title 1, type 2, description 3, link
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type",
      "description", "link")

  /**
   * One adapter serves all five fields, so an explicit JSON null becomes null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Alert>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlertResponse.Alert").append(')')
  }

  override fun fromJson(reader: JsonReader): Alert {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    var description: String? = null
    var link: String? = null
    // Only link has a default, so only bit 4 is ever cleared; the bits for the other fields stay
    // set, but those parameters have no default to apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          link = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with bit 4 cleared, which means link was present in the input, even if its
    // value was null.
    return if (mask0 == 0xffffffef.toInt()) {
      Alert(
          id = id,
          title = title,
          type = type,
          description = description,
          link = link
      )
    } else {
      // Reached when link is absent: a mask of -1 makes the constructor use link's default of
      // null, while the other four arguments are passed as read.
      val localConstructor: Constructor<Alert> = this.constructorRef ?:
          AlertResponse.Alert::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          title,
          type,
          description,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Alert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
