/*
 * Converts MessageResponse.Message to and from a JSON object with bill, code, id and message
 * string fields. A single nullable String adapter serves all four fields, since each has the same
 * type. fromJson matches names against options by index, keeps the last value for each key and
 * skips unknown keys. toJson writes the four names in declaration order.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for MessageResponse.Message
 */
class MessageResponse_MessageJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<MessageResponse.Message>() {
    
    /**
     * For example, {"code":"E1","extra":1} matches code at index 1 and skips extra, which gives
     * Message(null, "E1", null, null).
     */
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("bill", "code", "id", "message")
    
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = 
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bill"
        )
    
    /**
     * The locals start as null, so any key absent from the input leaves its constructor argument
     * null.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): MessageResponse.Message {
        var bill: String? = null
        var code: String? = null
        var id: String? = null
        var message: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bill = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return MessageResponse.Message(bill, code, id, message)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: MessageResponse.Message?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("bill")
        nullableStringAdapter.toJson(writer, value.bill)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(MessageResponse.Message)"
}
