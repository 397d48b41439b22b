/*
 * Wraps one required outage Body: six required strings plus three optional ones defaulting to
 * null, so callers may omit comments, customerName and lwNumber.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageReportBody(
  val outage: Body,
) {
  @JsonClass(generateAdapter = true)
  data class Body(
    val accountId: String,
    val address: String,
    val contactPhoneNumber: String,
    val premiseId: String,
    val troubleType: String,
    val servicePointId: String,

    val comments: String? = null,
    val customerName: String? = null,
    val lwNumber: String? = null,
  )
}
