/*
 * Wraps four required string fields under an "iframeUrl" key; Moshi codegen builds adapters for
 * both classes.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IframeUrlBody(val iframeUrl: IframeUrl) {

    @JsonClass(generateAdapter = true)
    data class IframeUrl(
        val pmCategory : String,
        val ownerId : String,
        val token : String,
        val lang : String,
    )

}
