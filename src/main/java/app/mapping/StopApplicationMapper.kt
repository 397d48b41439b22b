/*
 * Converts a stop-service application from a response into the app's StopApplication model,
 * sending the billing address through the injected address mapper.
 */
package app.mapping

import app.mapper.Mapper
import java.util.Date
import org.seldenia.customerapp.api.model.response.AddressResponse
import org.seldenia.customerapp.api.model.response.StopApplicationResponse
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.StopApplication

class StopApplicationMapper(private val addressMapper: Mapper<AddressResponse, Address>) : Mapper<StopApplicationResponse, StopApplication> {

    override fun map(from: StopApplicationResponse): StopApplication {
        return from.toStopApplication()
    }

    private fun StopApplicationResponse.toStopApplication(): StopApplication {
        // A missing stop date becomes the time at which mapping runs, and a missing account or
        // premise becomes an empty string.
        return StopApplication(
            account = this.account ?: "",
            premise = this.premise ?: "",
            stopDate = this.stopDate ?: Date(),
            billingAddress = this.billingAddress?.let {
                // When billingAddress is null, the let block is skipped and the elvis builds a
                // placeholder Address with empty text and one null argument instead.
                addressMapper.map(it)
            } ?: Address("", null, "", "", ""),
            otherContactName = this.otherContactName,
            otherContactNumber = this.otherContactNumber
        )
    }
}
