/*
 * Key-value pair body for JSON; either field may be null.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoBody(val key: String?, val value: String?)
