/*
 * Converts LinkAccountResponse to and from a JSON object with user and person arrays. Two list
 * adapters are obtained from Moshi at construction: one for UserResponse.Response elements and one
 * for PersonResponse.Response elements. Their field names differ only by a trailing underscore, so
 * each branch must use the matching one. fromJson fills whichever lists appear and skips other
 * keys, and toJson writes user and then person.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for LinkAccountResponse
 */
class LinkAccountResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LinkAccountResponse>() {
    
    /**
     * Index 0 selects user and index 1 selects person; reordering these names requires reordering
     * the when branches to match.
     */
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("user", "person")
    
    private val nullableListOfResponseAdapter: com.squareup.moshi.JsonAdapter<List<UserResponse.Response>?> = 
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                UserResponse.Response::class.java
            ),
            emptySet(),
            "user"
        )
    
    private val nullableListOfResponseAdapter_ : com.squareup.moshi.JsonAdapter<List<PersonResponse.Response>?> = 
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                PersonResponse.Response::class.java
            ),
            emptySet(),
            "person"
        )
    
    override fun fromJson(reader: com.squareup.moshi.JsonReader): LinkAccountResponse {
        var user: List<UserResponse.Response>? = null
        var person: List<PersonResponse.Response>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableListOfResponseAdapter.fromJson(reader)
                // The underscored adapter must be used here, because the other one would decode
                // person objects as UserResponse.Response.
                1 -> person = nullableListOfResponseAdapter_.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Either list may be null when its key is missing or holds JSON null.
        return LinkAccountResponse(user, person)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: LinkAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("user")
        nullableListOfResponseAdapter.toJson(writer, value.user)
        writer.name("person")
        nullableListOfResponseAdapter_.toJson(writer, value.person)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LinkAccountResponse)"
}
