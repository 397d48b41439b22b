/*
 * Converts between JSON objects and StartApplicationResponse using Moshi's streaming reader and
 * writer. The constructor asks the given Moshi for one adapter per distinct property type, and
 * both directions hand each value to those shared adapters. Reading matches each key against a
 * fixed options table, whose positions select the branch in fromJson. It collects values into
 * locals and builds the response only after the closing brace. Writing emits all 23 keys in one
 * fixed order. When a property is added or renamed, the options table, the when branches, the
 * constructor arguments and the writer's key list must all be changed together.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Every delegate adapter is resolved in a field initializer, so a property type the supplied Moshi
 * cannot handle makes construction throw rather than the first read.
 */
class StartApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartApplicationResponse>() {

    /**
     * The position of each name is the index selectName returns. For example, "startDate" is 3 and
     * "additionalInfo" is 22. Inserting a name shifts every later index, so the numbered branches
     * in fromJson must be renumbered to match. Pre-encoding the names lets the reader match keys
     * without building a String for each one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account",
        "premise",
        "premiseAddress",
        "startDate",
        "serviceAgreementId",
        "connectCharges",
        "connectFeeFlag",
        "depositAmount",
        "otherContactName",
        "otherContactNumber",
        "callMe",
        "isSomeoneHome",
        "isDepositRequired",
        "isBackflowRequired",
        "hasAcceptedTerms",
        "hasPassedInternalCheck",
        "fccMobileConsentAgreement",
        "customerAddress",
        "customer",
        "previousAccountHolder",
        "additionalPhoneNumbers",
        "previousAddresses",
        "additionalInfo"
    )

    /**
     * One adapter serves all nine String properties. The third argument is only the field name
     * Moshi uses in its error messages. Amounts such as connectCharges and depositAmount stay as
     * text and are not parsed as numbers here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "account")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must already have
     * one registered, or this lookup throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    // Boxed Boolean so that JSON nulls are accepted
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "callMe")

    /**
     * Nested objects are handed whole to Moshi's AddressResponse adapter, so their keys and rules
     * are decided there, not in this class.
     */
    private val nullableAddressResponseAdapter: JsonAdapter<AddressResponse?> =
        moshi.adapter(AddressResponse::class.java, emptySet(), "customerAddress")

    /**
     * customer and previousAccountHolder both hold a CustomerResponse, so they share this one
     * adapter.
     */
    private val nullableCustomerResponseAdapter: JsonAdapter<CustomerResponse?> =
        moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    /**
     * Generic types are erased at runtime, so List<PhoneResponse> is rebuilt with
     * Types.newParameterizedType. Moshi then decodes the JSON array element by element with the
     * PhoneResponse adapter.
     */
    private val nullableListOfPhoneResponseAdapter: JsonAdapter<List<PhoneResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PhoneResponse::class.java),
            emptySet(),
            "additionalPhoneNumbers"
        )

    /**
     * Same pattern for previousAddresses, with AddressResponse elements.
     */
    private val nullableListOfAddressResponseAdapter: JsonAdapter<List<AddressResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AddressResponse::class.java),
            emptySet(),
            "previousAddresses"
        )

    /**
     * Same pattern for additionalInfo, with AdditionalInfoResponse elements.
     */
    private val nullableListOfAdditionalInfoResponseAdapter: JsonAdapter<List<AdditionalInfoResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionalInfoResponse::class.java),
            emptySet(),
            "additionalInfo"
        )

    /**
     * Never fails on a missing key: each local starts null and is overwritten only when its key is
     * read. If a key appears twice, the later value overwrites the earlier one, so the last
     * occurrence wins. beginObject makes the call throw if the next value is not an object,
     * including a top-level JSON null.
     */
    override fun fromJson(reader: JsonReader): StartApplicationResponse {
        var account: String? = null
        var premise: String? = null
        var premiseAddress: String? = null
        var startDate: Date? = null
        var serviceAgreementId: String? = null
        var connectCharges: String? = null
        var connectFeeFlag: String? = null
        var depositAmount: String? = null
        var otherContactName: String? = null
        var otherContactNumber: String? = null
        var callMe: Boolean? = null
        var isSomeoneHome: Boolean? = null
        var isDepositRequired: Boolean? = null
        var isBackflowRequired: Boolean? = null
        var hasAcceptedTerms: Boolean? = null
        var hasPassedInternalCheck: Boolean? = null
        var fccMobileConsentAgreement: Boolean? = null
        var customerAddress: AddressResponse? = null
        var customer: CustomerResponse? = null
        var previousAccountHolder: CustomerResponse? = null
        var additionalPhoneNumbers: List<PhoneResponse>? = null
        var previousAddresses: List<AddressResponse>? = null
        var additionalInfo: List<AdditionalInfoResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next key. For a key not in the table it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // An absent key leaves its local null, so the matching property of the response is
                // null too.
                0 -> account = nullableStringAdapter.fromJson(reader)
                1 -> premise = nullableStringAdapter.fromJson(reader)
                2 -> premiseAddress = nullableStringAdapter.fromJson(reader)
                3 -> startDate = nullableDateAdapter.fromJson(reader)
                4 -> serviceAgreementId = nullableStringAdapter.fromJson(reader)
                5 -> connectCharges = nullableStringAdapter.fromJson(reader)
                6 -> connectFeeFlag = nullableStringAdapter.fromJson(reader)
                7 -> depositAmount = nullableStringAdapter.fromJson(reader)
                8 -> otherContactName = nullableStringAdapter.fromJson(reader)
                9 -> otherContactNumber = nullableStringAdapter.fromJson(reader)
                // Each of the seven flags can end up true, false or null, so callers must treat
                // null separately from false.
                10 -> callMe = nullableBooleanAdapter.fromJson(reader)
                11 -> isSomeoneHome = nullableBooleanAdapter.fromJson(reader)
                12 -> isDepositRequired = nullableBooleanAdapter.fromJson(reader)
                13 -> isBackflowRequired = nullableBooleanAdapter.fromJson(reader)
                14 -> hasAcceptedTerms = nullableBooleanAdapter.fromJson(reader)
                15 -> hasPassedInternalCheck = nullableBooleanAdapter.fromJson(reader)
                16 -> fccMobileConsentAgreement = nullableBooleanAdapter.fromJson(reader)
                // The delegate consumes the nested object completely, leaving the reader on the
                // next key of this object.
                17 -> customerAddress = nullableAddressResponseAdapter.fromJson(reader)
                18 -> customer = nullableCustomerResponseAdapter.fromJson(reader)
                19 -> previousAccountHolder = nullableCustomerResponseAdapter.fromJson(reader)
                20 -> additionalPhoneNumbers = nullableListOfPhoneResponseAdapter.fromJson(reader)
                21 -> previousAddresses = nullableListOfAddressResponseAdapter.fromJson(reader)
                22 -> additionalInfo = nullableListOfAdditionalInfoResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped. The name is skipped first because selectName left
                    // it unread, then skipValue discards the whole value, including any nested
                    // objects or arrays. Such keys are therefore lost when a response is read and
                    // written back.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its property, so reordering the constructor cannot
        // silently swap two values of the same type.
        return StartApplicationResponse(
            account = account,
            premise = premise,
            premiseAddress = premiseAddress,
            startDate = startDate,
            serviceAgreementId = serviceAgreementId,
            connectCharges = connectCharges,
            connectFeeFlag = connectFeeFlag,
            depositAmount = depositAmount,
            otherContactName = otherContactName,
            otherContactNumber = otherContactNumber,
            callMe = callMe,
            isSomeoneHome = isSomeoneHome,
            isDepositRequired = isDepositRequired,
            isBackflowRequired = isBackflowRequired,
            hasAcceptedTerms = hasAcceptedTerms,
            hasPassedInternalCheck = hasPassedInternalCheck,
            fccMobileConsentAgreement = fccMobileConsentAgreement,
            customerAddress = customerAddress,
            customer = customer,
            previousAccountHolder = previousAccountHolder,
            additionalPhoneNumbers = additionalPhoneNumbers,
            previousAddresses = previousAddresses,
            additionalInfo = additionalInfo
        )
    }

    /**
     * Writes every property, so keys always come out in this fixed order whatever order they were
     * read in. Whether a null property appears as JSON null or is left out follows the writer's
     * serializeNulls setting. A null response is not written as JSON null; the call throws, and
     * callers that need null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StartApplicationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("premise")
        nullableStringAdapter.toJson(writer, value.premise)
        writer.name("premiseAddress")
        nullableStringAdapter.toJson(writer, value.premiseAddress)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("serviceAgreementId")
        nullableStringAdapter.toJson(writer, value.serviceAgreementId)
        writer.name("connectCharges")
        nullableStringAdapter.toJson(writer, value.connectCharges)
        writer.name("connectFeeFlag")
        nullableStringAdapter.toJson(writer, value.connectFeeFlag)
        writer.name("depositAmount")
        nullableStringAdapter.toJson(writer, value.depositAmount)
        writer.name("otherContactName")
        nullableStringAdapter.toJson(writer, value.otherContactName)
        writer.name("otherContactNumber")
        nullableStringAdapter.toJson(writer, value.otherContactNumber)
        writer.name("callMe")
        nullableBooleanAdapter.toJson(writer, value.callMe)
        writer.name("isSomeoneHome")
        nullableBooleanAdapter.toJson(writer, value.isSomeoneHome)
        writer.name("isDepositRequired")
        nullableBooleanAdapter.toJson(writer, value.isDepositRequired)
        writer.name("isBackflowRequired")
        nullableBooleanAdapter.toJson(writer, value.isBackflowRequired)
        writer.name("hasAcceptedTerms")
        nullableBooleanAdapter.toJson(writer, value.hasAcceptedTerms)
        writer.name("hasPassedInternalCheck")
        nullableBooleanAdapter.toJson(writer, value.hasPassedInternalCheck)
        writer.name("fccMobileConsentAgreement")
        nullableBooleanAdapter.toJson(writer, value.fccMobileConsentAgreement)
        writer.name("customerAddress")
        nullableAddressResponseAdapter.toJson(writer, value.customerAddress)
        writer.name("customer")
        nullableCustomerResponseAdapter.toJson(writer, value.customer)
        writer.name("previousAccountHolder")
        nullableCustomerResponseAdapter.toJson(writer, value.previousAccountHolder)
        writer.name("additionalPhoneNumbers")
        nullableListOfPhoneResponseAdapter.toJson(writer, value.additionalPhoneNumbers)
        writer.name("previousAddresses")
        nullableListOfAddressResponseAdapter.toJson(writer, value.previousAddresses)
        writer.name("additionalInfo")
        nullableListOfAdditionalInfoResponseAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    /**
     * Shows which type this adapter handles when it is printed, for example in logs.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(${"StartApplicationResponse"})"
}
