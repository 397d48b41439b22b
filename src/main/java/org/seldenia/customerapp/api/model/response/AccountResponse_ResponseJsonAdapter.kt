/*
 * Maps one account entry between JSON and AccountResponse.Response, a type with 25 properties.
 * fromJson reads each known name into a local and tracks in a bit mask which defaulted properties
 * the JSON actually supplied. It then builds the object with the normal constructor or, when some
 * of those are missing, through the Kotlin default-arguments constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all 25 properties in a fixed order
 * through the same per-type adapters. The names in options, the locals, the mask constants, the
 * reflected parameter list and the argument order must all change together when the model does.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AccountResponse_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponse.Response>() {
  /**
   * selectName returns the index of a matched name in this list, so the order here fixes the case
   * numbers in fromJson: 0 is "id" and 24 is "commercial".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "accountClass", "billCycle",
      "billRouteType", "billingZipCode", "billAddressSourceFlag", "currentBalance", "totalBalance",
      "pastDueAmount", "recurringChargeAmount", "pastDueAfter", "nextBillDate", "landlordId",
      "flags", "characteristics", "bills", "messages", "payments", "mailingPremise", "premises",
      "pmPremises", "serviceAgreements", "bankAccounts", "person", "commercial")

  /**
   * The "id" argument is the property name passed to the lookup, but this one adapter also serves
   * every other String? property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBillRouteAdapter: JsonAdapter<BillRoute?> =
      moshi.adapter(BillRoute::class.java, emptySet(), "billRouteType")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "currentBalance")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "pastDueAfter")

  /**
   * One list adapter serves flags, bills, messages, payments, premises, pmPremises,
   * serviceAgreements and bankAccounts, and its elements may be null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "flags")

  private val nullableListOfCharacteristicResponseAdapter:
      JsonAdapter<List<CharacteristicResponse?>?> =
      moshi.adapter<List<CharacteristicResponse?>?>(Types.newParameterizedType(List::class.java,
      CharacteristicResponse::class.java), emptySet(), "characteristics")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commercial")

  @Volatile
  private var constructorRef: Constructor<AccountResponse.Response>? = null

  override fun fromJson(reader: JsonReader): AccountResponse.Response {
    reader.beginObject()
    // Starts with all 32 bits set, and bit n stands for constructor parameter n. The landlordId
    // through payments cases clear bits 12 to 17, and the premises through bankAccounts cases
    // clear bits 19 to 22, each when its key is read, even if the value is null. Bit 18
    // (mailingPremise) is never cleared.
    var mask = -1
    var id: String? = null
    var accountClass: String? = null
    var billCycle: String? = null
    var billRouteType: BillRoute? = null
    var billingZipCode: String? = null
    var billAddressSourceFlag: String? = null
    var currentBalance: Double? = null
    var totalBalance: Double? = null
    var pastDueAmount: Double? = null
    var recurringChargeAmount: Double? = null
    var pastDueAfter: Date? = null
    var nextBillDate: Date? = null
    var landlordId: String? = null
    var flags: List<String?>? = null
    var characteristics: List<CharacteristicResponse?>? = null
    var bills: List<String?>? = null
    var messages: List<String?>? = null
    var payments: List<String?>? = null
    var mailingPremise: String? = null
    var premises: List<String?>? = null
    var pmPremises: List<String?>? = null
    var serviceAgreements: List<String?>? = null
    var bankAccounts: List<String?>? = null
    var person: String? = null
    var commercial: Boolean? = null
    // A duplicate key lets the later value overwrite the earlier one, and an absent key leaves its
    // local null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Cases 0 to 11, 18, 23 and 24 never touch the mask, so an absent key simply yields null
        // for that property.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> accountClass = nullableStringAdapter.fromJson(reader)
        2 -> billCycle = nullableStringAdapter.fromJson(reader)
        3 -> billRouteType = nullableBillRouteAdapter.fromJson(reader)
        4 -> billingZipCode = nullableStringAdapter.fromJson(reader)
        5 -> billAddressSourceFlag = nullableStringAdapter.fromJson(reader)
        6 -> currentBalance = nullableDoubleAdapter.fromJson(reader)
        7 -> totalBalance = nullableDoubleAdapter.fromJson(reader)
        8 -> pastDueAmount = nullableDoubleAdapter.fromJson(reader)
        9 -> recurringChargeAmount = nullableDoubleAdapter.fromJson(reader)
        10 -> pastDueAfter = nullableDateAdapter.fromJson(reader)
        11 -> nextBillDate = nullableDateAdapter.fromJson(reader)
        12 -> {
          landlordId = nullableStringAdapter.fromJson(reader)
          // 0xFFFFEFFF differs from -1 only in bit 12, so and-ing it clears bit 12 and leaves
          // every other bit as it was.
          mask = mask and 0xFFFFEFFF.toInt()
        }
        13 -> {
          flags = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFDFFF.toInt()
        }
        14 -> {
          characteristics = nullableListOfCharacteristicResponseAdapter.fromJson(reader)
          mask = mask and 0xFFFFBFFF.toInt()
        }
        15 -> {
          // Because the bit is cleared even for a JSON null, "bills": null passes null to the
          // constructor instead of the default, unlike an absent key.
          bills = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFF7FFF.toInt()
        }
        16 -> {
          messages = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFEFFFF.toInt()
        }
        17 -> {
          payments = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFFDFFFF.toInt()
        }
        18 -> mailingPremise = nullableStringAdapter.fromJson(reader)
        19 -> {
          premises = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFF7FFFF.toInt()
        }
        20 -> {
          pmPremises = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFEFFFFF.toInt()
        }
        21 -> {
          serviceAgreements = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFDFFFFF.toInt()
        }
        22 -> {
          bankAccounts = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xFFBFFFFF.toInt()
        }
        23 -> person = nullableStringAdapter.fromJson(reader)
        24 -> commercial = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFF840FFF is -1 with exactly bits 12-17 and 19-22 cleared, the state reached once all ten
    // defaulted keys were seen, in any order. If the JSON lacked only "bills", bit 15 stays set,
    // mask is 0xFF848FFF, and the reflective path below runs.
    if (mask == 0xFF840FFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountResponse.Response(
          id = id,
          accountClass = accountClass,
          billCycle = billCycle,
          billRouteType = billRouteType,
          billingZipCode = billingZipCode,
          billAddressSourceFlag = billAddressSourceFlag,
          currentBalance = currentBalance,
          totalBalance = totalBalance,
          pastDueAmount = pastDueAmount,
          recurringChargeAmount = recurringChargeAmount,
          pastDueAfter = pastDueAfter,
          nextBillDate = nextBillDate,
          landlordId = landlordId,
          flags = flags,
          characteristics = characteristics,
          bills = bills,
          messages = messages,
          payments = payments,
          mailingPremise = mailingPremise,
          premises = premises,
          pmPremises = pmPremises,
          serviceAgreements = serviceAgreements,
          bankAccounts = bankAccounts,
          person = person,
          commercial = commercial
      )
    }
    // Some defaults are missing: go through the synthetic default-arguments constructor
    var localConstructor = constructorRef
    // The lookup happens on the first object that lacks a defaulted key, and the result is reused
    // afterwards.
    if (localConstructor == null) {
      // The parameter types must match the constructor exactly: the 25 property types, boxed where
      // Kotlin declares Double? or Boolean?, then the Int mask and the marker class. Any mismatch
      // makes the lookup throw NoSuchMethodException.
      localConstructor = AccountResponse.Response::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, BillRoute::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Date::class.java,
          Date::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        constructorRef = this
      }
    }
    // Arguments follow the declared order. In the passed mask, a set bit for a defaulted parameter
    // makes the constructor ignore the supplied null and compute that default, while a cleared bit
    // uses the value read. The trailing marker argument is null.
    return localConstructor.newInstance(
        id,
        accountClass,
        billCycle,
        billRouteType,
        billingZipCode,
        billAddressSourceFlag,
        currentBalance,
        totalBalance,
        pastDueAmount,
        recurringChargeAmount,
        pastDueAfter,
        nextBillDate,
        landlordId,
        flags,
        characteristics,
        bills,
        messages,
        payments,
        mailingPremise,
        premises,
        pmPremises,
        serviceAgreements,
        bankAccounts,
        person,
        commercial,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountResponse.Response?) {
    writeResponse(writer, value_)
  }

  /**
   * Rejects null before writing anything, so no partial object reaches the writer.
   */
  private fun writeResponse(writer: JsonWriter, value_: AccountResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is named and written in options order, including nulls; whether a null pair
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("accountClass")
    nullableStringAdapter.toJson(writer, value_.accountClass)
    writer.name("billCycle")
    nullableStringAdapter.toJson(writer, value_.billCycle)
    writer.name("billRouteType")
    nullableBillRouteAdapter.toJson(writer, value_.billRouteType)
    writer.name("billingZipCode")
    nullableStringAdapter.toJson(writer, value_.billingZipCode)
    writer.name("billAddressSourceFlag")
    nullableStringAdapter.toJson(writer, value_.billAddressSourceFlag)
    writer.name("currentBalance")
    nullableDoubleAdapter.toJson(writer, value_.currentBalance)
    writer.name("totalBalance")
    nullableDoubleAdapter.toJson(writer, value_.totalBalance)
    writer.name("pastDueAmount")
    nullableDoubleAdapter.toJson(writer, value_.pastDueAmount)
    writer.name("recurringChargeAmount")
    nullableDoubleAdapter.toJson(writer, value_.recurringChargeAmount)
    writer.name("pastDueAfter")
    nullableDateAdapter.toJson(writer, value_.pastDueAfter)
    writer.name("nextBillDate")
    nullableDateAdapter.toJson(writer, value_.nextBillDate)
    writer.name("landlordId")
    nullableStringAdapter.toJson(writer, value_.landlordId)
    writer.name("flags")
    nullableListOfStringAdapter.toJson(writer, value_.flags)
    writer.name("characteristics")
    nullableListOfCharacteristicResponseAdapter.toJson(writer, value_.characteristics)
    writer.name("bills")
    nullableListOfStringAdapter.toJson(writer, value_.bills)
    writer.name("messages")
    nullableListOfStringAdapter.toJson(writer, value_.messages)
    writer.name("payments")
    nullableListOfStringAdapter.toJson(writer, value_.payments)
    writer.name("mailingPremise")
    nullableStringAdapter.toJson(writer, value_.mailingPremise)
    writer.name("premises")
    nullableListOfStringAdapter.toJson(writer, value_.premises)
    writer.name("pmPremises")
    nullableListOfStringAdapter.toJson(writer, value_.pmPremises)
    writer.name("serviceAgreements")
    nullableListOfStringAdapter.toJson(writer, value_.serviceAgreements)
    writer.name("bankAccounts")
    nullableListOfStringAdapter.toJson(writer, value_.bankAccounts)
    writer.name("person")
    nullableStringAdapter.toJson(writer, value_.person)
    writer.name("commercial")
    nullableBooleanAdapter.toJson(writer, value_.commercial)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of "GeneratedJsonAdapter(AccountResponse.Response)".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccountResponse.Response").append(')') }
}
