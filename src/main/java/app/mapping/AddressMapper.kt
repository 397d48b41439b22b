package app.mapping

import org.seldenia.customerapp.api.model.response.AddressResponse
import org.seldenia.customerapp.model.Address
import mapper.Mapper

class AddressMapper : Mapper {
    override fun map(from: Any?) = toAddress(from as AddressResponse)

    /**
     * address2 alone stays nullable; the other fields default to an empty string.
     */
    fun toAddress(from: AddressResponse) = Address(
        address = from.address ?: "",
        address2 = from.address2,
        city = from.city ?: "",
        state = from.state ?: "",
        zip = from.zip ?: ""
    )
}
