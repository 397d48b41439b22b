/*
 * Models a response body holding a required list of consumption records, each with eleven nullable
 * fields; Moshi code generation is asked to build adapters for both classes.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ConsumptionResponse(
    val consumption: List<Consumption>
) {
    @JsonClass(generateAdapter = true)
    data class Consumption(
        val address: String?,
        val cost: String?,
        val descriptionOnBill: String?,
        val endDate: Date?,
        val id: String?,
        val premise: String?,
        val quantity: Double?,
        val serviceAgreementId: String?,
        val startDate: Date?,
        val typeCode: String?,
        val unitOfMeasure: String?
    )
}
