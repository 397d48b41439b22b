/*
 * Maps a DeviceResponse.Device to a Device, replacing each null string, the Firebase token among
 * them, with an empty string, so a missing value looks the same as an empty one.
 */
package app.mapping

import app.model.Device
import org.seldenia.customerapp.api.model.response.DeviceResponse
import app.mapper.Mapper

class DeviceMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toDevice(from as DeviceResponse.Device)

    fun toDevice(from: DeviceResponse.Device) = Device(
        id = from.id ?: "",
        displayName = from.displayName ?: "",
        type = from.type ?: "",
        deviceAppId = from.deviceAppId ?: "",
        firebaseToken = from.firebaseToken ?: ""
    )
}
