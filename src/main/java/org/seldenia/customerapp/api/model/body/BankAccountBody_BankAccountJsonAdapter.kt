/*
 * Converts BankAccountBody.BankAccount to and from a flat JSON object with thirteen keys. fromJson
 * keeps each field in a nullable local and uses a bit mask to record which of the eight optional
 * fields appeared. After the object closes it takes one of two paths. If every optional key was
 * present, it calls the ordinary constructor. Otherwise it calls a reflective constructor that
 * takes the mask, so the class's default values fill the absent fields. Five fields must be
 * present and non-null: routingNumber, account, bankAccountNumber, bankAccountType and selectPay.
 * toJson writes all thirteen keys in a fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class BankAccountBody_BankAccountJsonAdapter(
    moshi: Moshi
): JsonAdapter<BankAccountBody.BankAccount>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson. Inserting or
     * reordering a name means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoPaySourceCode",
        "bankName", "routingNumber", "routingTypeCode", "tenderTypeCode", "startDate", "endDate",
        "account", "bankAccountNumber", "bankAccountType", "holderName", "selectPay", "comments")

    /**
     * Shared by every optional String field; the name passed is only the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "autoPaySourceCode")

    /**
     * Used for the four required String fields. A JSON null read through it turns into
     * unexpectedNull in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "routingNumber")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(),
        "startDate")

    /**
     * Primitive boolean type, matching the non-null selectPay parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet<Annotation>(), "selectPay")

    @Volatile
    private var constructorRef: Constructor<BankAccountBody.BankAccount>? = null

    override fun fromJson(reader: JsonReader): BankAccountBody.BankAccount {
        var autoPaySourceCode: String? = null
        var bankName: String? = null
        var routingNumber: String? = null
        var routingTypeCode: String? = null
        var tenderTypeCode: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var account: String? = null
        var bankAccountNumber: String? = null
        var bankAccountType: String? = null
        var holderName: String? = null
        var selectPay: Boolean? = null
        var comments: String? = null
        // Starts with all 32 bits set. Reading optional key i clears bit i (1 shl i). A bit still
        // set afterwards means that parameter was absent and should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    autoPaySourceCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                // Required fields clear no mask bit because they have no default. A JSON null
                // throws here at once, and an absent key is caught by the missingProperty checks
                // below.
                2 -> routingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingNumber",
                    "routingNumber", reader)
                3 -> {
                    routingTypeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    tenderTypeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account", "account", reader)
                8 -> bankAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccountNumber",
                    "bankAccountNumber", reader)
                9 -> bankAccountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccountType",
                    "bankAccountType", reader)
                10 -> {
                    holderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> selectPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectPay", "selectPay", reader)
                12 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFEB84 is -1 with bits 0, 1, 3, 4, 5, 6, 10 and 12 cleared, which means every
        // optional key was read. Example: if only "comments" is missing, bit 0x1000 stays set, the
        // mask is 0xFFFFFB84, and the else branch runs.
        if (mask == 0xFFFFEB84.toInt()) {
            return BankAccountBody.BankAccount(
                autoPaySourceCode = autoPaySourceCode,
                bankName = bankName,
                routingNumber = routingNumber ?: throw Util.missingProperty("routingNumber",
                    "routingNumber", reader),
                routingTypeCode = routingTypeCode,
                tenderTypeCode = tenderTypeCode,
                startDate = startDate,
                endDate = endDate,
                account = account ?: throw Util.missingProperty("account", "account", reader),
                bankAccountNumber = bankAccountNumber ?: throw Util.missingProperty("bankAccountNumber",
                    "bankAccountNumber", reader),
                bankAccountType = bankAccountType ?: throw Util.missingProperty("bankAccountType",
                    "bankAccountType", reader),
                holderName = holderName,
                selectPay = selectPay ?: throw Util.missingProperty("selectPay", "selectPay", reader),
                comments = comments
            )
        } else {
            // The parameter types mirror the primary constructor plus an Int mask and a marker
            // type, the shape Kotlin gives constructors that have default arguments. The lookup
            // result is stored in constructorRef so later calls skip the reflection lookup.
            val localConstructor: Constructor<BankAccountBody.BankAccount> = this.constructorRef ?:
            BankAccountBody.BankAccount::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Date::class.java, Date::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required-field checks are repeated because this path is reached whenever any
            // optional key is absent, which says nothing about the required ones. The mask tells
            // the constructor which arguments to replace with their defaults, so the nulls passed
            // for those positions are not used.
            return localConstructor.newInstance(
                autoPaySourceCode,
                bankName,
                routingNumber ?: throw Util.missingProperty("routingNumber", "routingNumber", reader),
                routingTypeCode,
                tenderTypeCode,
                startDate,
                endDate,
                account ?: throw Util.missingProperty("account", "account", reader),
                bankAccountNumber ?: throw Util.missingProperty("bankAccountNumber",
                    "bankAccountNumber", reader),
                bankAccountType ?: throw Util.missingProperty("bankAccountType", "bankAccountType",
                    reader),
                holderName,
                selectPay ?: throw Util.missingProperty("selectPay", "selectPay", reader),
                comments,
                mask, /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Writes the keys in the same order as options. Null optional values are handed to the
     * nullable adapters rather than being filtered out here.
     */
    override fun toJson(writer: JsonWriter, value_: BankAccountBody.BankAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoPaySourceCode")
        this.nullableStringAdapter.toJson(writer, value_.autoPaySourceCode)
        writer.name("bankName")
        this.nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("routingNumber")
        this.stringAdapter.toJson(writer, value_.routingNumber)
        writer.name("routingTypeCode")
        this.nullableStringAdapter.toJson(writer, value_.routingTypeCode)
        writer.name("tenderTypeCode")
        this.nullableStringAdapter.toJson(writer, value_.tenderTypeCode)
        writer.name("startDate")
        this.nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        this.nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("account")
        this.stringAdapter.toJson(writer, value_.account)
        writer.name("bankAccountNumber")
        this.stringAdapter.toJson(writer, value_.bankAccountNumber)
        writer.name("bankAccountType")
        this.stringAdapter.toJson(writer, value_.bankAccountType)
        writer.name("holderName")
        this.nullableStringAdapter.toJson(writer, value_.holderName)
        writer.name("selectPay")
        this.booleanAdapter.toJson(writer, value_.selectPay)
        writer.name("comments")
        this.nullableStringAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length of the result: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BankAccountBody.BankAccount").append(')')
    }
}
