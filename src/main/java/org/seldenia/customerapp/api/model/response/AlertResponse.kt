/*
 * Holds a list of alerts, empty by default, each with nullable id, title, type, description and
 * link fields.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertResponse(
  val alerts: List<Alert> = emptyList(),
) {
  @JsonClass(generateAdapter = true)
  data class Alert(
    val id: String?,
    val title: String?,
    val type: String?,
    val description: String?,
    val link: String? = null,
  )
}
