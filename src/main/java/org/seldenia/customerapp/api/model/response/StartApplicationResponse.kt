/*
 * Holds the decoded body of a start-service application as one flat record: nullable strings, a
 * date, flags, nested address and customer objects, and lists. StartApplicationResponseJsonAdapter
 * reads and writes it field by field.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable and has no default, so a key missing from the JSON simply stays null.
 * As a plain class rather than a data class, two instances compare by identity, not by their
 * values.
 */
@JsonClass(generateAdapter = true)
class StartApplicationResponse(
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
    val customerAddress: AddressResponse?,
    val customer: CustomerResponse?,
    val previousAccountHolder: CustomerResponse?,
    val additionalPhoneNumbers: List<PhoneResponse>?,
    val previousAddresses: List<AddressResponse>?,
    val additionalInfo: List<AdditionalInfoResponse>?
)
