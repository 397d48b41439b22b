package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only the generated adapter uses the defaults below, which apply when a key is absent from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class AccountResponse(val account: List<Response>) {
  @JsonClass(generateAdapter = true)
  data class Response(
    val id: String?,
    val accountClass: String?,
    val billCycle: String?,
    val billRouteType: BillRoute?,
    val billingZipCode: String?,
    val billAddressSourceFlag: String?,
    val currentBalance: Double?,
    val totalBalance: Double?,
    val pastDueAmount: Double?,
    val recurringChargeAmount: Double?,
    val pastDueAfter: Date?,
    val nextBillDate: Date?,
    val landlordId: String? = "",
    val flags: List<*>? = emptyList<Any>(),
    val characteristics: List<*>? = emptyList<Any>(),
    val bills: List<*>? = emptyList<Any>(),
    val messages: List<*>? = emptyList<Any>(),
    val payments: List<*>? = emptyList<Any>(),
    val mailingPremise: String?,
    val premises: List<*>? = emptyList<Any>(),
    val pmPremises: List<*>? = emptyList<Any>(),
    val serviceAgreements: List<*>? = emptyList<Any>(),
    val bankAccounts: List<*>? = emptyList<Any>(),
    val person: String?,
    val commercial: Boolean?
  )
}
