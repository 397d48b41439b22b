/*
 * Converts between JSON objects and ElectricOutageResponse one field at a time. Reading walks the
 * object's keys once, matches each key against a fixed name table and passes the value to a
 * per-type delegate adapter that Moshi supplies at construction. Writing emits the same ten keys
 * in the same order through those delegates. Five delegates serve ten fields, so several fields
 * share one adapter, and no field is required.
 */
package org.seldenia.customerapp.api.model.response.outage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ElectricOutageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ElectricOutageResponse>() {
    /**
     * The index order here must match the when branches in fromJson. Reordering or inserting a
     * name shifts every later index: "x" maps to 2 only because it is third.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","customerCount","x","y",
        "reportedDateTime","estimatedRestoreTime","ertRangeWidth","ertScenario","outageMapMessage",
        "ertProvided")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Float adapter, so a JSON null gives null rather than an
     * error. The same instance serves both x and y.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "x")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must already provide one or
     * construction fails. That adapter decides which date text is accepted.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "reportedDateTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "ertRangeWidth")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "ertProvided")

    override fun toString(): String = "GeneratedJsonAdapter(ElectricOutageResponse)"

    /**
     * Every local starts as null and is set only when its key appears, so absent keys stay null.
     * If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ElectricOutageResponse {
        reader.beginObject()
        var id: String? = null
        var customerCount: String? = null
        var x: Float? = null
        var y: Float? = null
        var reportedDateTime: Date? = null
        var estimatedRestoreTime: Date? = null
        var ertRangeWidth: Int? = null
        var ertScenario: Int? = null
        var outageMapMessage: String? = null
        var ertProvided: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; for example,
            // "ertScenario" yields 7.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> customerCount = nullableStringAdapter.fromJson(reader)
                2 -> x = nullableFloatAdapter.fromJson(reader)
                3 -> y = nullableFloatAdapter.fromJson(reader)
                4 -> reportedDateTime = nullableDateAdapter.fromJson(reader)
                5 -> estimatedRestoreTime = nullableDateAdapter.fromJson(reader)
                6 -> ertRangeWidth = nullableIntAdapter.fromJson(reader)
                7 -> ertScenario = nullableIntAdapter.fromJson(reader)
                8 -> outageMapMessage = nullableStringAdapter.fromJson(reader)
                9 -> ertProvided = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check is needed here because the constructor accepts null for every
        // property.
        return ElectricOutageResponse(
            id = id,
            customerCount = customerCount,
            x = x,
            y = y,
            reportedDateTime = reportedDateTime,
            estimatedRestoreTime = estimatedRestoreTime,
            ertRangeWidth = ertRangeWidth,
            ertScenario = ertScenario,
            outageMapMessage = outageMapMessage,
            ertProvided = ertProvided
        )
    }

    /**
     * All ten names are always written. Whether a null property appears as null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ElectricOutageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")

        nullableStringAdapter.toJson(writer, value.id)
        writer.name("customerCount")

        nullableStringAdapter.toJson(writer, value.customerCount)
        writer.name("x")

        nullableFloatAdapter.toJson(writer, value.x)
        writer.name("y")

        nullableFloatAdapter.toJson(writer, value.y)
        writer.name("reportedDateTime")

        nullableDateAdapter.toJson(writer, value.reportedDateTime)
        writer.name("estimatedRestoreTime")

        nullableDateAdapter.toJson(writer, value.estimatedRestoreTime)
        writer.name("ertRangeWidth")

        nullableIntAdapter.toJson(writer, value.ertRangeWidth)
        writer.name("ertScenario")

        nullableIntAdapter.toJson(writer, value.ertScenario)
        writer.name("outageMapMessage")

        nullableStringAdapter.toJson(writer, value.outageMapMessage)
        writer.name("ertProvided")

        nullableBooleanAdapter.toJson(writer, value.ertProvided)
        writer.endObject()
    }
}
