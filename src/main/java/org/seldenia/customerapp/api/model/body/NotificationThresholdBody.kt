/*
 * Wraps one required NotificationThreshold whose seven fields are nullable without defaults, so
 * each must be passed; JsonClass lets Moshi find an adapter for both classes.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationThresholdBody(
  val notificationThreshold: NotificationThreshold,
) {
  @JsonClass(generateAdapter = true)
  data class NotificationThreshold(
    val servicePointId: String?,
    val serviceDescription: String?,
    val timePeriod: String?,
    val `value`: Double?,
    val thresholdType: String?,
    val personId: String?,
    val utilityType: String?,
  )
}
