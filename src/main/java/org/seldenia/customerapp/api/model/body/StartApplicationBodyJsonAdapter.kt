/*
 * Converts a StartApplicationBody to and from a JSON object through Moshi. The constructor looks
 * up one delegate adapter per property type from the given Moshi, and fromJson and toJson reuse
 * those delegates for every property of that type. Reading matches each key against a prebuilt
 * options table by index, keeps values in local variables and builds the object after the closing
 * brace. Writing emits the keys in the same fixed order. No property is required: an absent key or
 * a JSON null leaves the value null, so this adapter never rejects an object for missing data.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

public class StartApplicationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartApplicationBody>() {
  /**
   * Each name's position is the index selectName returns, and the when branches in fromJson rely
   * on that order. Inserting a name before "startDate" would shift it from 3 to 4, so branch 3
   * would store the wrong value in startDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "premise",
      "premiseAddress", "startDate", "serviceAgreementId", "connectCharges", "connectFeeFlag",
      "depositAmount", "otherContactName", "otherContactNumber", "callMe", "isSomeoneHome",
      "isDepositRequired", "isBackflowRequired", "hasAcceptedTerms", "hasPassedInternalCheck",
      "fccMobileConsentAgreement", "customerAddress", "customer", "previousAccountHolder",
      "additionalPhoneNumbers", "previousAddresses", "additionalInfo")
  /**
   * One String adapter serves all ten String properties. The last argument only labels the lookup
   * in error messages, so naming "account" does not tie this adapter to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "account")
  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered. Otherwise this lookup throws while the adapter is being constructed.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "startDate")
  /**
   * javaObjectType requests the boxed java.lang.Boolean so that a JSON null can be returned as
   * null. The primitive boolean class could not hold that value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "callMe")
  /**
   * The same AddressBody adapter is reused inside the list adapter built for previousAddresses.
   */
  private val nullableAddressBodyAdapter: JsonAdapter<AddressBody?> =
      moshi.adapter<AddressBody?>(AddressBody::class.java, emptySet(), "customerAddress")
  /**
   * A single CustomerBody adapter reads and writes both customer and previousAccountHolder.
   */
  private val nullableCustomerBodyAdapter: JsonAdapter<CustomerBody?> =
      moshi.adapter<CustomerBody?>(CustomerBody::class.java, emptySet(), "customer")
  /**
   * Types.newParameterizedType builds List<PhoneBody> at runtime because a class literal loses the
   * element type. Moshi then returns a collection adapter that reads each element with the
   * PhoneBody adapter.
   */
  private val nullableListOfPhoneBodyAdapter: JsonAdapter<List<PhoneBody>?> =
      moshi.adapter<List<PhoneBody>?>(Types.newParameterizedType(List::class.java,
      PhoneBody::class.java), emptySet(), "additionalPhoneNumbers")
  private val nullableListOfAddressBodyAdapter: JsonAdapter<List<AddressBody>?> =
      moshi.adapter<List<AddressBody>?>(Types.newParameterizedType(List::class.java,
      AddressBody::class.java), emptySet(), "previousAddresses")
  private val nullableListOfAdditionalInfoBodyAdapter: JsonAdapter<List<AdditionalInfoBody>?> =
      moshi.adapter<List<AdditionalInfoBody>?>(Types.newParameterizedType(List::class.java,
      AdditionalInfoBody::class.java), emptySet(), "additionalInfo")

  /**
   * The capacity of 42 is the exact text length: 21 characters for "GeneratedJsonAdapter(", 20 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StartApplicationBody").append(')') }

  /**
   * The reader must be positioned at the start of a JSON object. Any key may be missing. If a key
   * repeats, each branch simply assigns, so the last value wins.
   */
  public override fun fromJson(reader: JsonReader): StartApplicationBody {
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
    var customerAddress: AddressBody? = null
    var customer: CustomerBody? = null
    var previousAccountHolder: CustomerBody? = null
    var additionalPhoneNumbers: List<PhoneBody>? = null
    var previousAddresses: List<AddressBody>? = null
    var additionalInfo: List<AdditionalInfoBody>? = null

    reader.beginObject()
    // selectName returns the matching index from options, or -1 when the name is not in the table.
    // In the -1 case the name is left unconsumed.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave this local as null, so the built object cannot
        // tell them apart.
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
        10 -> callMe = nullableBooleanAdapter.fromJson(reader)
        11 -> isSomeoneHome = nullableBooleanAdapter.fromJson(reader)
        12 -> isDepositRequired = nullableBooleanAdapter.fromJson(reader)
        13 -> isBackflowRequired = nullableBooleanAdapter.fromJson(reader)
        14 -> hasAcceptedTerms = nullableBooleanAdapter.fromJson(reader)
        15 -> hasPassedInternalCheck = nullableBooleanAdapter.fromJson(reader)
        16 -> fccMobileConsentAgreement = nullableBooleanAdapter.fromJson(reader)
        17 -> customerAddress = nullableAddressBodyAdapter.fromJson(reader)
        18 -> customer = nullableCustomerBodyAdapter.fromJson(reader)
        19 -> previousAccountHolder = nullableCustomerBodyAdapter.fromJson(reader)
        20 -> additionalPhoneNumbers = nullableListOfPhoneBodyAdapter.fromJson(reader)
        21 -> previousAddresses = nullableListOfAddressBodyAdapter.fromJson(reader)
        22 -> additionalInfo = nullableListOfAdditionalInfoBodyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name, and skipValue then drops its whole value,
          // including any nested objects or arrays. If the reader is set to fail on unknown names,
          // these calls throw instead.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before building leaves the reader just past this object, so an
    // enclosing adapter can continue from there.
    reader.endObject()
    // Every property is passed by name. Properties whose keys never appeared go in as null.
    return StartApplicationBody(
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
   * A null value throws instead of writing a JSON null. Callers whose body may be null need this
   * adapter's nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: StartApplicationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When the writer does not serialize nulls, JsonWriter discards a pending name followed by a
    // null value. In that case null properties are left out of the output entirely.
    writer.beginObject()
    writer.name("account")
    nullableStringAdapter.toJson(writer, value_.account)
    writer.name("premise")
    nullableStringAdapter.toJson(writer, value_.premise)
    writer.name("premiseAddress")
    nullableStringAdapter.toJson(writer, value_.premiseAddress)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("serviceAgreementId")
    nullableStringAdapter.toJson(writer, value_.serviceAgreementId)
    writer.name("connectCharges")
    nullableStringAdapter.toJson(writer, value_.connectCharges)
    writer.name("connectFeeFlag")
    nullableStringAdapter.toJson(writer, value_.connectFeeFlag)
    writer.name("depositAmount")
    nullableStringAdapter.toJson(writer, value_.depositAmount)
    writer.name("otherContactName")
    nullableStringAdapter.toJson(writer, value_.otherContactName)
    writer.name("otherContactNumber")
    nullableStringAdapter.toJson(writer, value_.otherContactNumber)
    writer.name("callMe")
    nullableBooleanAdapter.toJson(writer, value_.callMe)
    writer.name("isSomeoneHome")
    nullableBooleanAdapter.toJson(writer, value_.isSomeoneHome)
    writer.name("isDepositRequired")
    nullableBooleanAdapter.toJson(writer, value_.isDepositRequired)
    writer.name("isBackflowRequired")
    nullableBooleanAdapter.toJson(writer, value_.isBackflowRequired)
    writer.name("hasAcceptedTerms")
    nullableBooleanAdapter.toJson(writer, value_.hasAcceptedTerms)
    writer.name("hasPassedInternalCheck")
    nullableBooleanAdapter.toJson(writer, value_.hasPassedInternalCheck)
    writer.name("fccMobileConsentAgreement")
    nullableBooleanAdapter.toJson(writer, value_.fccMobileConsentAgreement)
    writer.name("customerAddress")
    nullableAddressBodyAdapter.toJson(writer, value_.customerAddress)
    writer.name("customer")
    nullableCustomerBodyAdapter.toJson(writer, value_.customer)
    writer.name("previousAccountHolder")
    nullableCustomerBodyAdapter.toJson(writer, value_.previousAccountHolder)
    writer.name("additionalPhoneNumbers")
    nullableListOfPhoneBodyAdapter.toJson(writer, value_.additionalPhoneNumbers)
    writer.name("previousAddresses")
    nullableListOfAddressBodyAdapter.toJson(writer, value_.previousAddresses)
    writer.name("additionalInfo")
    nullableListOfAdditionalInfoBodyAdapter.toJson(writer, value_.additionalInfo)
    // endObject must balance the beginObject above, or JsonWriter throws on the nesting mismatch.
    writer.endObject()
  }
}
