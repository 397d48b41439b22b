/*
 * Request body that nests one required Body under the key user. Every Body field is a nullable
 * string that defaults to null, so callers set only the fields they need.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBody(
    val user: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        val id: String? = null,
        val email: String? = null,
        val password: String? = null,
        val username: String? = null,
        val accountId: String? = null,
        val billingZipCode: String? = null,
        val idNumber: String? = null,
        val person: String? = null
    )
}
