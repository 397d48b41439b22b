/*
 * Postal address body; only address2 may be null, the rest are required.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressBody(
    val address: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String
)
