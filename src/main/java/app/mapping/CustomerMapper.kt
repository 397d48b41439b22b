/*
 * Copies every field of a CustomerResponse into a Customer one to one, with no defaults, so any
 * null in the response stays null, including ssn and dateOfBirth. map throws on anything but a
 * CustomerResponse.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.CustomerResponse
import org.seldenia.customerapp.model.Customer
import app.mapper.Mapper

class CustomerMapper : Mapper<Any?, Any> {
    override fun map(from: Any?) = toCustomer(from as CustomerResponse)

    fun toCustomer(from: CustomerResponse) = Customer(
        firstName = from.firstName,
        middleName = from.middleName,
        lastName = from.lastName,
        nameSuffix = from.nameSuffix,
        ssn = from.ssn,
        dateOfBirth = from.dateOfBirth,
        isPerson = from.isPerson,
        customerIdType = from.customerIdType,
        businessName = from.businessName,
        businessType = from.businessType
    )
}
