/*
 * Request body that wraps one Payment; the JsonClass annotations make Moshi use dedicated adapter
 * classes for both types.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePaymentBody(
  val payment: Payment,
) {
  @JsonClass(generateAdapter = true)
  data class Payment(
    val account: String,
    val amount: Double,
    val bankAccountNumber: String,
    val bankRoutingNumber: String,
    val date: Long,
    val tenderType: String,
    val donationAmount: Double?,
  )
}
