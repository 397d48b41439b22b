/*
 * Builds a PremiseEntity from a Premise, delegating the address to AddressMapper and each
 * characteristic to CharacteristicMapper, and copying the remaining fields, including landlord id
 * and account, unchanged.
 */
package app.di.factories

import app.entity.PremiseEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Premise

class PremiseMapper(private val characteristicMapper: CharacteristicMapper, private val addressMapper: AddressMapper) :
    Mapper<Any, PremiseEntity> {
    override fun map(from: Any): PremiseEntity {
        return mapPremise(from as Premise)
    }

    /**
     * The whole Premise is passed to mapAddress, which reads only its address fields and
     * coordinates; both collaborators are concrete types, so their typed methods are called
     * without casts.
     */
    fun mapPremise(from: Premise): PremiseEntity =
        PremiseEntity(
            id = from.id, type = from.type,
            account = from.account,
            address = addressMapper.mapAddress(from),
            servicePoints = from.servicePoints,
            serviceAgreements = from.serviceAgreements,
            characteristics = from.characteristics.map {
                characteristicMapper.mapCharacteristic(it)
            },
            canStopService = from.canStopService,
            hasLodestarServiceAgreement = from.hasLodestarServiceAgreement,
            condemned = from.condemned,
            landlordId = from.landlordId, landLordAccount = from.landLordAccount
        )

}
