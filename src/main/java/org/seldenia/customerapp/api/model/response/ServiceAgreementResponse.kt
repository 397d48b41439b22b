/*
 * Holds a decoded service-agreement payload: a required list under the hyphenated JSON key, each
 * entry carrying three optional strings read by generated Moshi adapters.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceAgreementResponse(
  @Json(name = "service-agreement")
  val serviceAgreement: List<Response>,
) {
  @JsonClass(generateAdapter = true)
  data class Response(
    val id: String?,
    val typeCode: String?,
    val statusDescription: String?,
  )
}
