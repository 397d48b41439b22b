/*
 * Holds optional lists of user and person responses carried together in one response body.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAccountResponse(
    val user: List<UserResponse.Response>?,
    val person: List<PersonResponse.Response>?
)
