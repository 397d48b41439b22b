/*
 * Moshi model for an account lookup, wrapping a list of account records. Dates need a Date adapter
 * registered with the Moshi instance, and accountClass stays a raw string that AccountClass.find
 * can map.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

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
    val flags: List<String?>? = emptyList(),
    val characteristics: List<CharacteristicResponse?>? = emptyList(),
    val bills: List<String?>? = emptyList(),
    val messages: List<String?>? = emptyList(),
    val payments: List<String?>? = emptyList(),
    val mailingPremise: String?,
    val premises: List<String?>? = emptyList(),
    val pmPremises: List<String?>? = emptyList(),
    val serviceAgreements: List<String?>? = emptyList(),
    val bankAccounts: List<String?>? = emptyList(),
    val person: String?,
    val commercial: Boolean?
  )
}
