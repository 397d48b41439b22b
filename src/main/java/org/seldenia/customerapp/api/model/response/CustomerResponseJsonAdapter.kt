/*
 * Converts CustomerResponse values to and from JSON objects with Moshi. fromJson reads the keys
 * one at a time and matches each against the options table. It then sends the value to a string,
 * Date or Boolean adapter that was fetched once from the Moshi instance at construction. toJson
 * writes the same ten keys back in a fixed order through those adapters. Every property is
 * nullable, so a missing key never fails the read.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CustomerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerResponse>() {
  /**
   * Each key's position here is the index selectName returns, so the when branches in fromJson
   * must keep the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "middleName",
      "lastName", "nameSuffix", "ssn", "dateOfBirth", "isPerson", "customerIdType", "businessName",
      "businessType")

  /**
   * One adapter serves all eight String properties; the trailing name only labels this lookup in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * The date format is whatever the supplied Moshi instance registers for Date.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "dateOfBirth")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPerson")

  override fun fromJson(reader: JsonReader): CustomerResponse {
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var nameSuffix: String? = null
    var ssn: String? = null
    var dateOfBirth: Date? = null
    var isPerson: Boolean? = null
    var customerIdType: String? = null
    var businessName: String? = null
    var businessType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A matched key is consumed and yields its index; an unknown key yields -1. If a key
      // repeats, its last value wins.
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> middleName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> nameSuffix = nullableStringAdapter.fromJson(reader)
        4 -> ssn = nullableStringAdapter.fromJson(reader)
        5 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
        6 -> isPerson = nullableBooleanAdapter.fromJson(reader)
        7 -> customerIdType = nullableStringAdapter.fromJson(reader)
        8 -> businessName = nullableStringAdapter.fromJson(reader)
        9 -> businessType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys not seen stay null: {"isPerson":true} yields a response with isPerson true and the
    // other nine fields null.
    return CustomerResponse(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        nameSuffix = nameSuffix,
        ssn = ssn,
        dateOfBirth = dateOfBirth,
        isPerson = isPerson,
        customerIdType = customerIdType,
        businessName = businessName,
        businessType = businessType
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For a null property, the writer's serializeNulls setting and the field adapter decide
    // whether its key is kept or dropped.
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value.middleName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("nameSuffix")
    nullableStringAdapter.toJson(writer, value.nameSuffix)
    writer.name("ssn")
    nullableStringAdapter.toJson(writer, value.ssn)
    writer.name("dateOfBirth")
    nullableDateAdapter.toJson(writer, value.dateOfBirth)
    writer.name("isPerson")
    nullableBooleanAdapter.toJson(writer, value.isPerson)
    writer.name("customerIdType")
    nullableStringAdapter.toJson(writer, value.customerIdType)
    writer.name("businessName")
    nullableStringAdapter.toJson(writer, value.businessName)
    writer.name("businessType")
    nullableStringAdapter.toJson(writer, value.businessType)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 prefix characters, 16 for CustomerResponse and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CustomerResponse").append(')')
  }
}
