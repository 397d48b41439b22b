/*
 * Models a response whose required user array holds user records; id, username, firstName and
 * lastName default to an empty string, and the others default to null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(val user: List<Response>) {

    @JsonClass(generateAdapter = true)
    data class Response(
        val id: String? = "",
        val username: String? = "",
        val password: String? = null,
        val email: String? = null,
        val firstName: String? = "",
        val lastName: String? = "",
        val person: String? = null
    )
}
