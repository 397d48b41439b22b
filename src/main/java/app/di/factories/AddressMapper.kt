/*
 * Copies a Premise's address fields and coordinates into an AddressEntity, renaming addressDetails
 * to address2 and zip to zipCode; map casts its argument to Premise first.
 */
package app.di.factories

import app.entity.AddressEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Premise

class AddressMapper() :
    Mapper<Any, AddressEntity> {
    override fun map(from: Any): AddressEntity {
        return mapAddress(from as Premise)
    }

    fun mapAddress(from: Premise): AddressEntity =
        AddressEntity(
            address = from.address,
            address2 = from.addressDetails,
            city = from.city,
            state = from.state,
            zipCode = from.zip,
            latitude = from.latitude,
            longitude = from.longitude
        )

}
