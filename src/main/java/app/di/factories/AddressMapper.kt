package app.di.factories

import app.entity.AddressEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Premise

/**
 * Reads the address fields, including the coordinates, from a Premise. It does not take a
 * standalone address.
 */
class AddressMapper() :
    Mapper {
    override fun map(from: Any): AddressEntity {
        // Throws ClassCastException unless the value is a Premise.
        return mapAddress(from as Premise)
    }

    fun mapAddress(from: Premise): AddressEntity =
        AddressEntity(
            street = from.address,
            addressDetails = from.addressDetails,
            city = from.city,
            state = from.state,
            zip = from.zip,
            latitude = from.latitude,
            longitude = from.longitude
        )

}
