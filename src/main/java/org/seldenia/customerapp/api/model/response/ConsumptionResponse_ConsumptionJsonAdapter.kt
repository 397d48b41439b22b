/*
 * Reads and writes one consumption record as a JSON object of eleven optional fields. The
 * constructor obtains three value adapters from Moshi, for strings, dates and boxed doubles.
 * fromJson walks the object's keys and routes each one to the adapter for its field. Fields that
 * are not present stay null, so an empty object yields a record of all nulls, and toJson names
 * every field in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import kotlin.collections.emptySet

class ConsumptionResponse_ConsumptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsumptionResponse.Consumption>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering or
     * inserting names shifts every index below; for example, "quantity" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "cost", "descriptionOnBill",
            "endDate", "id", "premise", "quantity", "serviceAgreementId", "startDate", "typeCode", "unitOfMeasure")

    /**
     * One string adapter serves all eight String? fields; the trailing name is just the first
     * field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * The date format comes from whichever Date adapter the Moshi instance has registered.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "endDate")

    /**
     * javaObjectType asks for the boxed java.lang.Double, so a JSON null can be read into
     * quantity.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(${"ConsumptionResponse.Consumption"})"

    override fun fromJson(reader: JsonReader): ConsumptionResponse.Consumption {
        var address: String? = null
        var cost: String? = null
        var descriptionOnBill: String? = null
        var endDate: Date? = null
        var id: String? = null
        var premise: String? = null
        var quantity: Double? = null
        var serviceAgreementId: String? = null
        var startDate: Date? = null
        var typeCode: String? = null
        var unitOfMeasure: String? = null
        // Every field starts null; a key that never appears leaves its field null, and a
        // duplicated key keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> cost = nullableStringAdapter.fromJson(reader)
                2 -> descriptionOnBill = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableDateAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> premise = nullableStringAdapter.fromJson(reader)
                6 -> quantity = nullableDoubleAdapter.fromJson(reader)
                7 -> serviceAgreementId = nullableStringAdapter.fromJson(reader)
                8 -> startDate = nullableDateAdapter.fromJson(reader)
                9 -> typeCode = nullableStringAdapter.fromJson(reader)
                10 -> unitOfMeasure = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the key and skipValue the value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required here, unlike the outer adapter's list, so this path never throws a
        // missing-property error.
        return ConsumptionResponse.Consumption(
            address = address,
            cost = cost,
            descriptionOnBill = descriptionOnBill,
            endDate = endDate,
            id = id,
            premise = premise,
            quantity = quantity,
            serviceAgreementId = serviceAgreementId,
            startDate = startDate,
            typeCode = typeCode,
            unitOfMeasure = unitOfMeasure
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsumptionResponse.Consumption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("cost")
        nullableStringAdapter.toJson(writer, value.cost)
        writer.name("descriptionOnBill")
        nullableStringAdapter.toJson(writer, value.descriptionOnBill)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("premise")
        nullableStringAdapter.toJson(writer, value.premise)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("serviceAgreementId")
        nullableStringAdapter.toJson(writer, value.serviceAgreementId)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("typeCode")
        nullableStringAdapter.toJson(writer, value.typeCode)
        writer.name("unitOfMeasure")
        nullableStringAdapter.toJson(writer, value.unitOfMeasure)
        writer.endObject()
    }
}
