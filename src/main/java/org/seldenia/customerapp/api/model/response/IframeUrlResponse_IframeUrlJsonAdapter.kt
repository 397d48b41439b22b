/*
 * Converts IframeUrlResponse.IframeUrl to and from a JSON object whose only read and written key
 * is url. fromJson keeps the last url value, leaves it null when the key is absent or null, and
 * skips all other keys. toJson refuses a null object and otherwise writes url through a nullable
 * String adapter.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for IframeUrlResponse.IframeUrl
 */
class IframeUrlResponse_IframeUrlJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<IframeUrlResponse.IframeUrl>() {
    
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("url")
    
    /**
     * The third argument names the field for Moshi's error reporting; a JSON null comes through as
     * Kotlin null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = 
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url"
        )
    
    override fun fromJson(reader: com.squareup.moshi.JsonReader): IframeUrlResponse.IframeUrl {
        var url: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return IframeUrlResponse.IframeUrl(url)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: IframeUrlResponse.IframeUrl?) {
        // A null top-level object is rejected here, so callers that need null output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(IframeUrlResponse.IframeUrl)"
}
