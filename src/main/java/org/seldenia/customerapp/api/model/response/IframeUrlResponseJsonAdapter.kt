/*
 * Converts IframeUrlResponse to and from a JSON object with a single iframeUrl key. The list
 * itself is handed to a list adapter that Moshi resolves once, at construction, for IframeUrl
 * elements. fromJson scans the object's names, keeps the last iframeUrl value it sees and skips
 * every other key, so unknown fields never fail the parse. toJson always emits the iframeUrl name,
 * and whether a null list appears in the output depends on the writer's serializeNulls setting.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for IframeUrlResponse
 */
class IframeUrlResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<IframeUrlResponse>() {
    
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("iframeUrl")
    
    private val nullableListOfIframeUrlAdapter: com.squareup.moshi.JsonAdapter<List<IframeUrlResponse.IframeUrl>?> = 
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                IframeUrlResponse.IframeUrl::class.java
            ),
            emptySet(),
            "iframeUrl"
        )
    
    override fun fromJson(reader: com.squareup.moshi.JsonReader): IframeUrlResponse {
        var iframeUrl: List<IframeUrlResponse.IframeUrl>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of iframeUrl in options; if the key is missing, the list
                // stays null.
                0 -> iframeUrl = nullableListOfIframeUrlAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return IframeUrlResponse(iframeUrl)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: IframeUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("iframeUrl")
        nullableListOfIframeUrlAdapter.toJson(writer, value.iframeUrl)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(IframeUrlResponse)"
}
