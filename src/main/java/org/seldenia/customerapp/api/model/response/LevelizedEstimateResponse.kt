/*
 * Holds a response with optional lists of bill plans and accounts; each bill plan pairs an
 * optional account id with an optional new budget amount.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelizedEstimateResponse(
    val estimatedLevelizedBillPlan: List<BillPlan>?,
    val account: List<AccountResponse>?
) {
    @JsonClass(generateAdapter = true)
    data class BillPlan(
        val accountId: String?,
        val newBudgetAmount: Double?
    )
}
