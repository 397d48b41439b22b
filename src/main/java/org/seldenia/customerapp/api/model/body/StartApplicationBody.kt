/*
 * Carries the data of a start application as properties that are all nullable and have no
 * defaults, so a generated adapter accepts JSON that omits or nulls any of them. Nested addresses,
 * people, phones and extra info use their own body types, and startDate needs a Date adapter
 * registered with Moshi.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class StartApplicationBody(
    val account: String?,
    val premise: String?,
    val premiseAddress: String?,
    val startDate: Date?,
    val serviceAgreementId: String?,
    val connectCharges: String?,
    val connectFeeFlag: String?,
    val depositAmount: String?,
    val otherContactName: String?,
    val otherContactNumber: String?,
    val callMe: Boolean?,
    val isSomeoneHome: Boolean?,
    val isDepositRequired: Boolean?,
    val isBackflowRequired: Boolean?,
    val hasAcceptedTerms: Boolean?,
    val hasPassedInternalCheck: Boolean?,
    val fccMobileConsentAgreement: Boolean?,
    val customerAddress: AddressBody?,
    val customer: CustomerBody?,
    val previousAccountHolder: CustomerBody?,
    val additionalPhoneNumbers: List<PhoneBody>?,
    val previousAddresses: List<AddressBody>?,
    val additionalInfo: List<AdditionalInfoBody>?

)
