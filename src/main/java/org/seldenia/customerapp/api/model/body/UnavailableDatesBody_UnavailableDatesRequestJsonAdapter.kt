/*
 * Converts UnavailableDatesBody.UnavailableDatesRequest to and from a JSON object with two
 * nullable numeric fields, startDate and endDate. fromJson matches each name against a fixed
 * option list and records in a bit mask which fields appeared. When both appeared it calls the
 * plain constructor. Otherwise it calls a constructor found by reflection and cached in
 * constructorRef, so that absent fields take the class's declared defaults. toJson writes both
 * fields in a fixed order.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnavailableDatesBody_UnavailableDatesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnavailableDatesBody.UnavailableDatesRequest>() {

    /**
     * Filled on first use and then reused. Volatile, so a value stored by one thread is seen by
     * the others; two threads racing here may each run the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<UnavailableDatesBody.UnavailableDatesRequest>? = null

    /**
     * Position matters: index 0 and 1 are both the when branches and the mask bits in fromJson, so
     * reordering these names changes which field each value goes to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate",
            "endDate")

    /**
     * The boxed Long type lets a JSON null read as null. One adapter serves both fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): UnavailableDatesBody.UnavailableDatesRequest {
        reader.beginObject()
        var startDate: Long? = null
        var endDate: Long? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the next
                    // hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared when both names appeared: -1 and ~1 and ~2 gives -4. A field sent
        // as explicit JSON null still counts as present, so it stays null and does not take a
        // default.
        if (mask0 == -4) {
            return UnavailableDatesBody.UnavailableDatesRequest(
                    startDate = startDate,
                    endDate = endDate
            )
        }
        // Missing properties get their default values through the synthetic constructor.
        val localConstructor: Constructor<UnavailableDatesBody.UnavailableDatesRequest> = this.constructorRef
                ?: UnavailableDatesBody.UnavailableDatesRequest::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask goes in as the int argument, and its set bits mark the parameters to default.
        // For example, if only startDate appeared, mask0 is -2, bit 1 is still set, and endDate
        // takes its default.
        return localConstructor.newInstance(startDate, endDate, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UnavailableDatesBody.UnavailableDatesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("UnavailableDatesBody.UnavailableDatesRequest").append(')')
    }
}
