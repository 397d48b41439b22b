/*
 * Converts a PremiseResponse.Response into a Premise. It parses the coordinates from strings and
 * sends each characteristic through an injected mapper.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.PremiseResponse
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Premise
import app.mapper.Mapper

class PremiseMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any?, Any> {
    override fun map(from: Any?) = toPremise(from as PremiseResponse.Response)

    fun toPremise(from: PremiseResponse.Response): Premise {
        // Coordinates arrive as text. A null or unparseable value such as "abc" becomes Float.NaN,
        // while "35.1" parses to 35.1f.
        val latitude = from.latitude?.toFloatOrNull() ?: Float.NaN
        val longitude = from.longitude?.toFloatOrNull() ?: Float.NaN
        // Null elements are not filtered out here, so the characteristic mapper receives them as
        // they come. Each result must be a Characteristic, or the cast throws.
        val characteristics = from.characteristics?.map { characteristicMapper.map(it) as Characteristic } ?: emptyList()

        // Service definitions keep their null, while every other field is given a non-null
        // default.
        return Premise(
            id = from.id ?: "",
            type = from.type ?: "",
            address = from.address ?: "",
            addressDetails = from.address2 ?: "",
            city = from.city ?: "",
            state = from.state ?: "",
            zip = from.zip ?: "",
            latitude = latitude,
            longitude = longitude,
            characteristics = characteristics,
            account = from.account ?: "",
            servicePoints = from.servicePoints ?: emptyList(),
            serviceAgreements = from.serviceAgreements ?: emptyList(),
            canStopService = from.canStopService ?: false,
            hasLodestarServiceAgreement = from.hasLodestarServiceAgreement ?: false,
            condemned = from.condemned ?: false,
            landLordAccount = from.landlordAccount ?: "",
            landlordId = from.landlordId ?: "",
            serviceDefinitions = from.serviceDefinitions
        )
    }
}
