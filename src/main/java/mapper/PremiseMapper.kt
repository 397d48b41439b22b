/*
 * Converts a PremiseEntity into a Premise. Characteristics go through the injected mapper, and the
 * nested address is flattened, with zipCode becoming zip.
 */
package mapper

import app.entity.PremiseEntity
import org.seldenia.customerapp.model.Premise
import app.mapper.Mapper

class PremiseMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as PremiseEntity).toPremise()
    }

    fun PremiseEntity.toPremise(): Premise {
        // A missing coordinate becomes 0f. For example, an address with a null latitude and a
        // longitude of 12.5f maps to (0f, 12.5f). After this step, a real zero cannot be told
        // apart from a missing value.
        val latitude = address.latitude ?: 0f
        val longitude = address.longitude ?: 0f
        val mappedCharacteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }

        // Service points and service agreements are copied as they are, unlike characteristics,
        // which go through the mapper.
        return Premise(
            id = id,
            type = type,
            address = address.address,
            addressDetails = address.address2,
            city = address.city,
            state = address.state,
            zip = address.zipCode,
            latitude = latitude,
            longitude = longitude,
            characteristics = mappedCharacteristics,
            account = account,
            servicePoints =  servicePoints,
            serviceAgreements =  serviceAgreements,
            canStopService = canStopService,
            hasLodestarServiceAgreement = hasLodestarServiceAgreement,
            condemned = condemned,
            landlordId = landlordId,
            landLordAccount = landLordAccount
        )
    }
}
