/*
 * Request body for opening a session: Moshi's generated adapters write the username and password
 * nested under a "session" object.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSessionBody(
    val session: Session
) {
    @JsonClass(generateAdapter = true)
    data class Session(
        val username: String,
        val password: String
    )
}
