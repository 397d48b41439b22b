/*
 * Bank accounts returned as a list under "bankAccount". Every field of an entry is nullable, so a
 * value the server leaves out comes through as null instead of failing the parse.
 */
package org.seldenia.customerapp.api.model.response

import java.util.Date

data class BankAccountResponse(val bankAccount: List<Response>) {
  data class Response(
    val id: String?,
    val bankAccountNumber: String?,
    val bankAccountType: String?,
    val holderName: String?,
    val bankName: String?,
    val routingNumber: String?,
    val routingTypeCode: String?,
    val tenderTypeCode: String?,
    val autoPaySourceCode: String?,
    val selectPay: Boolean?,
    val startDate: Date?,
    val endDate: Date?,
    val comments: String?,
    val account: String?
  )
}
