/*
 * A data class of five nullable address strings, so instances compare by value.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressResponse(
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?
)
