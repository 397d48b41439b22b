/*
 * Phone number request body whose four string fields may each be null.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneBody(
    val typeCode: String?,
    val countryCode: String?,
    val number: String?,
    val extension: String?
)
