/*
 * Turns an Account model into an AccountResponse.Response. Of its twenty-five fields, twenty-three
 * are copied as they are, and two go through injected mappers: the bill route type through
 * billRouteMapper, and every characteristic through characteristicMapper. Both results are cast to
 * the response types, so the mappers given at construction must return BillRoute and
 * CharacteristicResponse.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.BillRoute
import org.seldenia.customerapp.api.model.response.CharacteristicResponse
import org.seldenia.customerapp.model.Account

class AccountResponseMapper(
    private val billRouteMapper: Mapper<Any, Any>,
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any, Any> {

    /**
     * This is the entry point for callers that only know Mapper<Any, Any>. The cast throws
     * ClassCastException when the input is not an Account; after it, the smart cast lets
     * toResponse take the value.
     */
    override fun map(from: Any): Any {
        from as Account
        return toResponse(from)
    }

    fun toResponse(from: Account): AccountResponse.Response {
        val accountId = from.id
        val accountClass = from.accountClass
        val billCycle = from.billCycle
        // The injected mapper's result must be a BillRoute, otherwise this cast throws before any
        // response is built.
        val billRouteType = billRouteMapper.map(from.billRouteType) as BillRoute
        val billingZipCode = from.billingZipCode
        val billAddressSourceFlag = from.billAddressSourceFlag
        val currentBalance = from.currentBalance
        val totalBalance = from.totalBalance
        val pastDueAmount = from.pastDueAmount
        val recurringChargeAmount = from.recurringChargeAmount
        val pastDueAfter = from.pastDueAfter
        val nextBillDate = from.nextBillDate
        val landlordId = from.landlordId
        val flags = from.flags
        // Characteristics are mapped one by one in list order, and an empty list gives an empty
        // list.
        val characteristics = from.characteristics.map {
            characteristicMapper.map(it) as CharacteristicResponse
        }
        val bills = from.bills
        val messages = from.messages
        val payments = from.payments
        val mailingPremise = from.mailingPremise
        val premises = from.premises
        // The model's pmPremises is held under a clearer local name and goes back out as
        // pmPremises.
        val landlordPremises = from.pmPremises
        val serviceAgreements = from.serviceAgreements
        val bankAccounts = from.bankAccounts
        val person = from.person
        val commercial = from.commercial

        return AccountResponse.Response(
            id = accountId,
            accountClass = accountClass,
            billCycle = billCycle,
            billRouteType = billRouteType,
            billingZipCode = billingZipCode,
            billAddressSourceFlag = billAddressSourceFlag,
            currentBalance = currentBalance,
            totalBalance = totalBalance,
            pastDueAmount = pastDueAmount,
            recurringChargeAmount = recurringChargeAmount,
            pastDueAfter = pastDueAfter,
            nextBillDate = nextBillDate,
            landlordId = landlordId,
            flags = flags,
            characteristics = characteristics,
            bills = bills,
            messages = messages,
            payments = payments,
            mailingPremise = mailingPremise,
            premises = premises,
            pmPremises = landlordPremises,
            serviceAgreements = serviceAgreements,
            bankAccounts = bankAccounts,
            person = person,
            commercial = commercial
        )
    }
}
