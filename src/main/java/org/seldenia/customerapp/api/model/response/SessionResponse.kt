package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

/** RESPONSE SESSION
 * This is the data type representation of a Session response from the server
 */
@JsonClass(generateAdapter = true)
data class SessionResponse(
  val session: MutableList<Response>?,
  val user: MutableList<UserResponse.Response>?,
  val person: MutableList<PersonResponse.Response>?
) {

  /**
   * Only id is required; the other three default to null when absent, which the generated adapter
   * tracks with a bitmask.
   */
  @JsonClass(generateAdapter = true)
  data class Response(
    val id: String,
    val username: String? = null,
    val password: String? = null,
    val user: String? = null
  )

}
