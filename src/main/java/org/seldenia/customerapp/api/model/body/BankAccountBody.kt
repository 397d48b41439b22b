/*
 * Request body that nests bank account details under a single bankAccount key.
 */
package org.seldenia.customerapp.api.model.body

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BankAccountBody(
    val bankAccount: BankAccount
) {
    /**
     * routingNumber, account, bankAccountNumber, bankAccountType and selectPay have no default and
     * must be given; every other field defaults to null.
     */
    @JsonClass(generateAdapter = true)
    data class BankAccount(
        val autoPaySourceCode: String? = null,
        val bankName: String? = null,
        val routingNumber: String,
        val routingTypeCode: String? = null,
        val tenderTypeCode: String? = null,
        val startDate: Date? = null,
        val endDate: Date? = null,
        val account : String,
        val bankAccountNumber: String,
        val bankAccountType: String,
        val holderName: String?= null,
        val selectPay: Boolean,
        val comments: String? = null
    )
}
