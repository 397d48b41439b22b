/*
 * Holds two optional strings, typeCode and value, read from JSON.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CharacteristicResponse(
    val typeCode: String?,
    val value: String?
)
