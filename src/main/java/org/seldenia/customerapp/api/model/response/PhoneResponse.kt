/*
 * Holds one phone entry; countryCode and extension fall back to defaults when omitted.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneResponse(
  val typeCode: String?,
  val countryCode: String? = "",
  val number: String?,
  val extension: String? = null
)
