/*
 * Converts DeviceBody to and from a JSON object with one required "device" key whose value goes
 * through the DeviceBody.Device adapter from Moshi. Reading ignores other keys and throws on a
 * null or absent device; writing refuses a null body and emits just that key.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.body.DeviceBody.Device

class DeviceBodyJsonAdapter
/**
 * Constructs a new generated JsonAdapter for DeviceBody.
 *
 *
 * Note: The returned JsonAdapter is not null safe. To use it in a null-safe manner, call
 * [nullSafe()][JsonAdapter.nullSafe] on the adapter.
 */
(moshi: Moshi) : JsonAdapter<DeviceBody>() {
    // Index 0 is the "device" branch in fromJson; any other name gives -1.
    private val options: Options = Options.of("device")
    private val deviceAdapter: JsonAdapter<Device> =
        moshi.adapter<Device>(Device::class.java, emptySet(), "device")

    override fun toJson(writer: JsonWriter, value: DeviceBody?) {
        writeDeviceBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): DeviceBody {
        var device: Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = deviceAdapter.fromJson(reader)
                    // Stops on a JSON null immediately instead of waiting for the final
                    // missing-key check.
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object lacking the key reaches this throw, for example {} or {"other":1}.
        return DeviceBody(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    fun writeDeviceBody(writer: JsonWriter, value: DeviceBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.endObject()
    }

    // 32 = 21 + 10 + 1, the length of the finished string.
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceBody")
            .append(')')
    }
}
