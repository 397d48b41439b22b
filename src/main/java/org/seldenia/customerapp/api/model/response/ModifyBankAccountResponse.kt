/*
 * Holds non-null lists of bank account and account responses, so the object cannot be built
 * without both.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyBankAccountResponse(
    val bankAccount: List<BankAccountResponse.Response>,
    val account: List<AccountResponse.Response>
)
