/*
 * Shapes the device-list response: a required list of Device records whose six string fields all
 * accept null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceResponse (
  val device: List<Device>) {

  @JsonClass(generateAdapter = true)
  data class Device(
    val id: String?,
    val displayName: String?,
    val type: String?,
    val deviceAppId: String?,
    val firebaseToken: String?,
    val personId: String?
  )
}
