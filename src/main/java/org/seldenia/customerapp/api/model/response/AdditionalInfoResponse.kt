/*
 * A plain class pairing two nullable strings, without data-class equality.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdditionalInfoResponse(
    val key: String?,
    val value: String?
)
