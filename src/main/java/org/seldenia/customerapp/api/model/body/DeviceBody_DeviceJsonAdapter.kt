/*
 * Reads and writes DeviceBody.Device as a JSON object of four required strings: displayName, type,
 * deviceAppId and firebaseToken. A single String adapter handles every field. fromJson accepts
 * keys in any order and drops unknown ones, but throws as soon as a field is JSON null and, after
 * the object closes, if any field never appeared. writeDevice outputs all four in a fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.seldenia.customerapp.api.model.body.DeviceBody.Device

class DeviceBody_DeviceJsonAdapter
/**
 * Constructs a new generated JsonAdapter for DeviceBody.Device.
 *
 *
 * Note: The returned JsonAdapter is not null safe. To use it in a null-safe manner, call
 * [nullSafe()][JsonAdapter.nullSafe] on the adapter.
 */
(moshi: Moshi) : JsonAdapter<Device>() {

    // List order sets the branch indexes: 0 displayName, 1 type, 2 deviceAppId, 3 firebaseToken.
    private val options: Options = Options.of("displayName", "type", "deviceAppId", "firebaseToken")
    // Shared by all four fields; "displayName" is only the label passed to the lookup.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "displayName"
    )


    override fun toJson(writer: JsonWriter, value: Device?) {
        writeDevice(writer, value)
    }

    override fun fromJson(reader: JsonReader): Device {
        // These start null so the final step can tell a missing key from a supplied one.
        var displayName: String? = null
        var type: String? = null
        var deviceAppId: String? = null
        var firebaseToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    deviceAppId = stringAdapter.fromJson(reader)
                    if (deviceAppId == null) {
                        throw Util.unexpectedNull("deviceAppId", "deviceAppId", reader)
                    }
                }

                3 -> {
                    firebaseToken = stringAdapter.fromJson(reader)
                    if (firebaseToken == null) {
                        throw Util.unexpectedNull("firebaseToken", "firebaseToken", reader)
                    }
                }

                -1 -> {
                    // Both skips are needed: skipName alone would leave the value to be read as
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so with both type and firebaseToken missing the
        // error names type.
        return Device(
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "displayName",
                reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            deviceAppId = deviceAppId ?: throw Util.missingProperty(
                "deviceAppId",
                "deviceAppId",
                reader
            ),
            firebaseToken = firebaseToken ?: throw Util.missingProperty(
                "firebaseToken",
                "firebaseToken", reader
            )
        )
    }

    fun writeDevice(writer: JsonWriter, value: Device?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Reading this output back with fromJson yields an equal Device, since every field is
        // written and every field is required.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("deviceAppId")
        stringAdapter.toJson(writer, value.deviceAppId)
        writer.name("firebaseToken")
        stringAdapter.toJson(writer, value.firebaseToken)
        writer.endObject()
    }

    // 39 = 21 + 17 + 1, the length of the finished string.
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeviceBody.Device")
            .append(')')
    }
}
