/*
 * Reads and writes the application document as JSON, one key per property, and hands each value to
 * an adapter fetched from Moshi by type. Writing always emits all seven keys, with null for an
 * absent stop or start section. Reading rejects explicit nulls for non-nullable properties and
 * records in a bit mask whether the defaulted submittedBy and approved appeared. If both appeared
 * it calls the constructor directly; otherwise it looks up the synthetic defaults constructor by
 * reflection, caches it, and passes the mask so the missing defaults get filled.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.seldenia.customerapp.api.model.body.ServiceApplicationBody.ServiceApplicationDoc

class ServiceApplicationBody_ServiceApplicationDocJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceApplicationDoc>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("person", "emailAddress", "username", "submittedBy",
        "approved", "stopApplication", "startApplication")

    /**
     * One String adapter is shared by all four string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "person")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "approved")

    private val nullableStopApplicationBodyAdapter: JsonAdapter<StopApplicationBody?> =
        moshi.adapter<StopApplicationBody?>(StopApplicationBody::class.java, emptySet(), "stopApplication")

    private val nullableStartApplicationBodyAdapter: JsonAdapter<StartApplicationBody?> =
        moshi.adapter<StartApplicationBody?>(StartApplicationBody::class.java, emptySet(), "startApplication")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each only repeats the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceApplicationDoc>? = null

    override fun toJson(writer: JsonWriter, value_: ServiceApplicationDoc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        stringAdapter.toJson(writer, value_.person)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("submittedBy")
        stringAdapter.toJson(writer, value_.submittedBy)
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.name("stopApplication")
        nullableStopApplicationBodyAdapter.toJson(writer, value_.stopApplication)
        writer.name("startApplication")
        nullableStartApplicationBodyAdapter.toJson(writer, value_.startApplication)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ServiceApplicationDoc? {
        var person: String? = null
        var emailAddress: String? = null
        var username: String? = null
        var submittedBy: String? = null
        // Starts as false rather than null; if approved is absent this placeholder goes to the
        // defaults constructor, which ignores it because its mask bit stays set.
        var approved: Boolean? = false
        var stopApplication: StopApplicationBody? = null
        var startApplication: StartApplicationBody? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    person = stringAdapter.fromJson(reader)
                    if (person == null) {
                        throw Util.unexpectedNull("person", "person", reader)
                    }
                }
                1 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw Util.unexpectedNull("emailAddress",
                            "emailAddress", reader)
                    }
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                3 -> {
                    submittedBy = stringAdapter.fromJson(reader)
                    if (submittedBy == null) {
                        throw Util.unexpectedNull("submittedBy", "submittedBy", reader)
                    }
                    // Clears bit 3, the zero-based position of submittedBy among the constructor
                    // parameters, to mark it as supplied.
                    mask = mask and 0xfffffff7L.toInt()
                }
                4 -> {
                    approved = booleanAdapter.fromJson(reader)
                    if (approved == null) {
                        throw Util.unexpectedNull("approved", "approved", reader)
                    }
                    // Clears bit 4 for approved; once both are read, -1 with bits 3 and 4 cleared
                    // is 0xffffffe7.
                    mask = mask and 0xffffffefL.toInt()
                }
                5 -> {
                    // Null is kept as is, since both sections are nullable and have no default, so
                    // they need no mask bit.
                    stopApplication = nullableStopApplicationBodyAdapter.fromJson(reader)
                }
                6 -> {
                    startApplication = nullableStartApplicationBodyAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 3 and 4 are ever cleared, so this holds only when submittedBy and approved
        // were both read; the casts below then cannot fail.
        if (mask == 0xffffffe7L.toInt()) {
            if (person == null) {
                throw Util.missingProperty("person", "person", reader)
            }
            if (emailAddress == null) {
                throw Util.missingProperty("emailAddress", "emailAddress", reader)
            }
            if (username == null) {
                throw Util.missingProperty("username", "username", reader)
            }
            return ServiceApplicationDoc(
                person = person,
                emailAddress = emailAddress,
                username = username,
                submittedBy = submittedBy as String,
                approved = approved as Boolean,
                stopApplication = stopApplication,
                startApplication = startApplication
            )
        }
        // Some defaults are needed: go through the synthetic defaults constructor
        var constructorRef: Constructor<ServiceApplicationDoc>? = this.constructorRef
        // The lookup matches the seven property types plus the int mask and the marker parameter
        // of the Kotlin defaults constructor.
        if (constructorRef == null) {
            constructorRef =
                ServiceApplicationDoc::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.java, StopApplicationBody::class.java,
                    StartApplicationBody::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Checked in declaration order, so the error names the first required property that is
        // absent.
        if (person == null) {
            throw Util.missingProperty("person", "person", reader)
        } else if (emailAddress == null) {
            throw Util.missingProperty("emailAddress", "emailAddress", reader)
        } else if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        }
        // Each bit still set makes the constructor use that parameter's default, e.g. mask
        // 0xffffffef (only approved read) gives submittedBy its declared default; the trailing
        // null fills the marker slot.
        return constructorRef.newInstance(person,
            emailAddress,
            username,
            submittedBy,
            approved,
            stopApplication,
            startApplication,
            mask,
            null)
    }

    override fun toString(): String {
        return StringBuilder(66).append("GeneratedJsonAdapter(")
            .append("ServiceApplicationBody.ServiceApplicationDoc").append(')').toString()
    }
}
