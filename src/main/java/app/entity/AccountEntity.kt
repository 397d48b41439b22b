/*
 * Holds one account's billing state: balances, bill dates, routing and zip details, and related
 * collections as untyped lists. It has no logic, and only the two dates may be null.
 */
package app.entity

import java.util.Date

data class AccountEntity(
    val id: String,
    val accountClass: String,
    val billCycle: String,
    val billRouteType: String,
    val billingZipCode: String,
    val billAddressSourceFlag: String,
    val currentBalance: Float,
    val totalBalance: Float,
    val pastDueAmount: Float,
    val recurringChargeAmount: Float,
    val pastDueAfter: Date?,
    val nextBillDate: Date?,
    val landlordId: String,
    val flags: List<*>,
    val characteristics: List<*>,
    val bills: List<*>,
    val messages: List<*>,
    val payments: List<*>,
    val mailingPremise: String,
    val premises: List<*>,
    val pmPremises: List<*>,
    val serviceAgreements: List<*>,
    val bankAccounts: List<*>,
    val person: String,
    val commercial: Boolean
)
