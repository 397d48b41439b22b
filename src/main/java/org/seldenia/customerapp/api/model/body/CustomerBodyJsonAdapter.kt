/*
 * Converts CustomerBody to and from a flat JSON object of ten optional fields, using shared
 * nullable adapters for strings, the Date and the Boolean. Unlike the session and device adapters,
 * fromJson has no null or missing-key checks: any field not present stays null. writeCustomerBody
 * rejects only a null body, then writes every field in declaration order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CustomerBodyJsonAdapter
/**
 * Constructs a new generated JsonAdapter for CustomerBody.
 *
 *
 * Note: The returned JsonAdapter is not null safe. To use it in a null-safe manner, call
 * [nullSafe()][JsonAdapter.nullSafe] on the adapter.
 */
(moshi: Moshi) : JsonAdapter<CustomerBody>() {

    // The order here fixes the indexes 0 to 9 in fromJson; inserting a name shifts every later
    // branch, so both lists must change together.
    private val options: Options = Options.of(
        "firstName",
        "middleName",
        "lastName",
        "nameSuffix",
        "ssn",
        "dateOfBirth",
        "isPerson",
        "customerIdType",
        "businessName",
        "businessType"
    )
    // Reused for all eight string fields; "firstName" only labels the lookup.
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "firstName"
    )
    // The Date adapter is whatever Moshi has registered for Date; this class fixes no date format
    // itself.
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "dateOfBirth"
    )
    // javaObjectType asks for the boxed Boolean adapter, so a JSON null decodes to null rather
    // than failing.
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isPerson"
    )

    override fun toJson(writer: JsonWriter, value: CustomerBody?) {
        writeCustomerBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): CustomerBody {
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
            // A key seen twice overwrites the earlier value, so the last occurrence wins; for
            // example {"ssn":"a","ssn":"b"} yields ssn = "b".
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
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives a CustomerBody with all ten fields null.
        return CustomerBody(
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

    fun writeCustomerBody(writer: JsonWriter, value: CustomerBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed on as JSON nulls; whether their names appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value!!.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value!!.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value!!.lastName)
        writer.name("nameSuffix")
        nullableStringAdapter.toJson(writer, value!!.nameSuffix)
        writer.name("ssn")
        nullableStringAdapter.toJson(writer, value!!.ssn)
        writer.name("dateOfBirth")
        nullableDateAdapter.toJson(writer, value!!.dateOfBirth)
        writer.name("isPerson")
        nullableBooleanAdapter.toJson(writer, value!!.isPerson)
        writer.name("customerIdType")
        nullableStringAdapter.toJson(writer, value!!.customerIdType)
        writer.name("businessName")
        nullableStringAdapter.toJson(writer, value!!.businessName)
        writer.name("businessType")
        nullableStringAdapter.toJson(writer, value!!.businessType)
        writer.endObject()
    }

    // 34 = 21 + 12 + 1, the length of the finished string.
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CustomerBody")
            .append(')')
    }
}
