/*
 * Builds an Address from an AddressResponse. A null address, city, state or zip becomes an empty
 * string, while address2 passes through as addressDetails, nulls included.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.AddressResponse
import org.seldenia.customerapp.model.Address
import app.mapper.Mapper

class AddressMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toAddress(from as AddressResponse)

    fun toAddress(from: AddressResponse) = Address(
        address = from.address ?: "",
        addressDetails = from.address2,
        city = from.city ?: "",
        state = from.state ?: "",
        zipCode = from.zip ?: ""
    )
}
