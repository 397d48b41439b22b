/*
 * Moshi model for a combined account response; every list may be null, and the service point list
 * comes from the hyphenated key.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountIncludeAllResponse(
  val account: List<AccountResponse.Response>?,
  val premise: List<PremiseResponse.Response>?,
  @Json(name = "service-point")
  val servicePoint: List<ServicePointResponse.Response>?,
  val payment: List<PaymentResponse.Payment>?,
  val bill: List<BillResponse.Bill>?,
  val message: List<MessageResponse.Message>?
)
