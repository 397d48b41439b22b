/*
 * Holds a list of notification threshold entries. Every field of an entry is nullable, so each
 * entry accepts missing or null values.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationThresholdResponse(
  val notificationThreshold: List<Response>
) {
  @JsonClass(generateAdapter = true)
  data class Response(
    val id: String?,
    val servicePointId: String?,
    val serviceDescription: String?,
    val timePeriod: String?,
    val value: Double?,
    val thresholdType: String?,
    val personId: String?,
    val utilityType: String?,
    val active: Boolean?
  )
}
