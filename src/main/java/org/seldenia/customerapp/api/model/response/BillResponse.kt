/*
 * Holds a JSON body with a required "bill" array. Each bill must carry billDate and dueDate, while
 * account, amounts and id may be null.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BillResponse(
    val bill: List<Bill>
) {
    @JsonClass(generateAdapter = true)
    data class Bill(
        val account: String?,
        val billAmount: Double?,
        val billDate: Date,
        val dueAmount: Double?,
        val dueDate: Date,
        val id: String?
    )
}
