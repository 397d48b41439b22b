/*
 * Converts single entries of the device list to and from JSON. fromJson checks each key against
 * six names and reads every matched value through one shared string adapter. toJson writes those
 * six keys back in the same order. All fields are nullable, so missing keys, JSON nulls and
 * unknown keys never stop the read.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.seldenia.customerapp.api.model.response.DeviceResponse.Device

class DeviceResponse_DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  /**
   * Each key's position is the index matched in fromJson's when, so reordering this list means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "type", "deviceAppId", "firebaseToken", "personId")

  /**
   * All six properties are strings, so this one adapter covers every field; "id" only labels the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Device {
    var id: String? = null
    var displayName: String? = null
    var type: String? = null
    var deviceAppId: String? = null
    var firebaseToken: String? = null
    var personId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 and is skipped along with its whole value; a repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> deviceAppId = nullableStringAdapter.fromJson(reader)
        4 -> firebaseToken = nullableStringAdapter.fromJson(reader)
        5 -> personId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null: {"id":"a"} gives a Device with id "a" and five null fields.
    return Device(
        id = id,
        displayName = displayName,
        type = type,
        deviceAppId = deviceAppId,
        firebaseToken = firebaseToken,
        personId = personId
    )
  }

  override fun toJson(writer: JsonWriter, value: Device?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("deviceAppId")
    nullableStringAdapter.toJson(writer, value.deviceAppId)
    writer.name("firebaseToken")
    nullableStringAdapter.toJson(writer, value.firebaseToken)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value.personId)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 prefix characters, 21 for DeviceResponse.Device and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeviceResponse.Device").append(')')
    }
}
