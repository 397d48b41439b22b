/*
 * Request body that registers a device: Moshi writes its display name, type, app id and Firebase
 * token nested under a "device" object.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBody(
    val device: Device
) {
    @JsonClass(generateAdapter = true)
    data class Device(
        val displayName: String,
        val type: String,
        val deviceAppId: String,
        val firebaseToken: String
    )
}
