/*
 * Converts JSON objects to and from ServiceApplicationDoc through Moshi. The constructor looks up
 * one delegate adapter per value type from the given Moshi, and both fromJson and toJson pass
 * every field through those delegates. Reading matches each key by its position in the options
 * table and leaves any field absent from the input as null, so no key is required. Writing emits
 * the same ten keys in a fixed order. The adapter keeps no state between calls beyond the
 * delegates set in init.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.seldenia.customerapp.api.model.response.ServiceApplicationResponse.ServiceApplicationDoc

internal class ServiceApplicationResponse_ServiceApplicationDocJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServiceApplicationResponse.ServiceApplicationDoc>() {
    /**
     * Key table for selectName. A key's position here is the index that the when branches in
     * fromJson switch on, so reordering these names without renumbering the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Looked up with the boxed Boolean class so the delegate's type matches the nullable approved
     * field rather than a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableStopApplicationResponseAdapter: JsonAdapter<StopApplicationResponse?>

    private val nullableStartApplicationResponseAdapter:
            JsonAdapter<StartApplicationResponse?>

    init {
        this.options = JsonReader.Options.of("id", "person", "referenceId",
                "emailAddress", "username", "submittedBy",
                "approved", "workflowStatus", "stopApplication",
                "startApplication")
        // This one String adapter serves all seven string fields; the name passed is only the
        // first of them.
        this.nullableStringAdapter = moshi.adapter(String::class.java,
                emptySet<Annotation>(), "id")
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType,
                emptySet<Annotation>(), "approved")
        this.nullableStopApplicationResponseAdapter =
                moshi.adapter(StopApplicationResponse::class.java,
                        emptySet<Annotation>(), "stopApplication")
        this.nullableStartApplicationResponseAdapter =
                moshi.adapter(StartApplicationResponse::class.java,
                        emptySet<Annotation>(), "startApplication")
    }

    override fun fromJson(reader: JsonReader): ServiceApplicationDoc {
        reader.beginObject()
        // Every field starts as null, so a key missing from the input leaves that property null;
        // the read never fails because a key is absent.
        var id: String? = null
        var person: String? = null
        var referenceId: String? = null
        var emailAddress: String? = null
        var username: String? = null
        var submittedBy: String? = null
        var approved: Boolean? = null
        var workflowStatus: String? = null
        var stopApplication: StopApplicationResponse? = null
        var startApplication: StartApplicationResponse? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none. A key
            // seen twice overwrites the earlier value. For example, {"approved": true, "extra": 1}
            // sets approved through branch 6 and skips extra through -1.
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> person = this.nullableStringAdapter.fromJson(reader)
                2 -> referenceId = this.nullableStringAdapter.fromJson(reader)
                3 -> emailAddress = this.nullableStringAdapter.fromJson(reader)
                4 -> username = this.nullableStringAdapter.fromJson(reader)
                5 -> submittedBy = this.nullableStringAdapter.fromJson(reader)
                6 -> approved = this.nullableBooleanAdapter.fromJson(reader)
                7 -> workflowStatus = this.nullableStringAdapter.fromJson(reader)
                8 -> stopApplication = this.nullableStopApplicationResponseAdapter.fromJson(reader)
                9 -> startApplication = this.nullableStartApplicationResponseAdapter.fromJson(reader)
            }
        }
        // endObject has to follow the loop so that this object is fully consumed before the caller
        // goes on reading its parent.
        reader.endObject()
        return ServiceApplicationDoc(
                id = id, person = person, referenceId = referenceId, emailAddress = emailAddress,
                approved = approved, submittedBy = submittedBy, workflowStatus = workflowStatus,
                stopApplication = stopApplication, startApplication = startApplication,
                username = username
        )
    }

    /**
     * Writes the ten keys in the same order as options, each through its delegate. A null property
     * is handed to its delegate unchanged.
     */
    override fun toJson(writer: JsonWriter, document: ServiceApplicationDoc?) {
        // A null document is refused. Callers that need null output must wrap this adapter with
        // nullSafe(), as the message says.
        if (document == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, document.id)
        writer.name("person")
        this.nullableStringAdapter.toJson(writer, document.person)
        writer.name("referenceId")
        this.nullableStringAdapter.toJson(writer, document.referenceId)
        writer.name("emailAddress")
        this.nullableStringAdapter.toJson(writer, document.emailAddress)
        writer.name("username")
        this.nullableStringAdapter.toJson(writer, document.username)
        writer.name("submittedBy")
        this.nullableStringAdapter.toJson(writer, document.submittedBy)
        writer.name("approved")
        this.nullableBooleanAdapter.toJson(writer, document.approved)
        writer.name("workflowStatus")
        this.nullableStringAdapter.toJson(writer, document.workflowStatus)
        writer.name("stopApplication")
        this.nullableStopApplicationResponseAdapter.toJson(writer, document.stopApplication)
        writer.name("startApplication")
        this.nullableStartApplicationResponseAdapter.toJson(writer, document.startApplication)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(ServiceApplicationResponse.ServiceApplicationDoc); 70 is only
     * the builder's starting capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(70)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ServiceApplicationResponse.ServiceApplicationDoc")
        sb.append(')')
        return sb.toString()
    }
}
