/*
 * Holds a parsed response with an optional list of objects, each carrying an optional url string.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IframeUrlResponse(
    val iframeUrl: List<IframeUrl>?
) {
    @JsonClass(generateAdapter = true)
    data class IframeUrl(val url: String?)
}
