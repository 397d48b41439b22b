/*
 * Converts one consumption entry from a response into the app's Consumption model, copying its
 * usage, unit and agreement fields.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.ConsumptionResponse
import org.seldenia.customerapp.model.Consumption

class ConsumptionMapper : Mapper<ConsumptionResponse.Consumption, Consumption> {

    override fun map(from: ConsumptionResponse.Consumption): Consumption {
        return from.toConsumption()
    }

    private fun ConsumptionResponse.Consumption.toConsumption(): Consumption {
        // Text fields default to empty strings and a missing quantity defaults to NaN, so a check
        // such as quantity > 0 is false for unknown usage; endDate passes through with no default.
        return Consumption(
            endDate = this.endDate,
            typeCode = this.typeCode ?: "",
            unitOfMeasure = this.unitOfMeasure ?: "",
            quantity = this.quantity ?: Double.NaN,
            serviceAgreementId = this.serviceAgreementId ?: "",
            descriptionOnBill = this.descriptionOnBill ?: ""
        )
    }
}
