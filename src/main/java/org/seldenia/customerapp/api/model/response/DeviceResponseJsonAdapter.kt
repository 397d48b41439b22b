/*
 * Reads and writes the device-list JSON object, whose only known key is device. fromJson passes
 * the array to a List<Device> adapter from the supplied Moshi, which parses each element as a
 * Device; other keys are skipped. The list is non-null, so a null or absent device key makes the
 * read throw instead of returning.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val listOfDeviceAdapter: JsonAdapter<List<DeviceResponse.Device>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DeviceResponse.Device::class.java), emptySet(), "device")

  override fun fromJson(reader: JsonReader): DeviceResponse {
    var device: List<DeviceResponse.Device>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once through unexpectedNull, which names the property and the key.
        0 -> device = listOfDeviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // device is still null here only when the key never appeared; an empty array passes.
    return DeviceResponse(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    listOfDeviceAdapter.toJson(writer, value.device)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("DeviceResponse").append(')')
  }
}
