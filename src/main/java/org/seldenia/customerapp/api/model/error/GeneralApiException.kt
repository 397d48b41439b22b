/*
 * Exception carrying a raw response map, compared by content as data.
 */
package org.seldenia.customerapp.api.model.error

data class GeneralApiException(val response: Map<*, *>) : Exception()
