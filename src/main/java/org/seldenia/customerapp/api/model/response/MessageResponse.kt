/*
 * Groups the Message type, whose four optional string fields are filled from a JSON message
 * object.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

class MessageResponse {
    @JsonClass(generateAdapter = true)
    data class Message(
        val bill: String?,
        val code: String?,
        val id: String?,
        val message: String?
    )
}
