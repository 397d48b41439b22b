/*
 * Request body that sends an AccountResponse.Response under an "account" key, so an account is
 * sent in the same type it is read as.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass
import org.seldenia.customerapp.api.model.response.AccountResponse

@JsonClass(generateAdapter = true)
data class UpdateAccountBody(
    val account: AccountResponse.Response
)
