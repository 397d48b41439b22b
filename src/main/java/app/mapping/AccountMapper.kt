/*
 * Turns an AccountResponse.Response into an Account, handing the bill route and each
 * characteristic to injected mappers and giving every other missing field a default. Strings
 * default to empty, the four money amounts to Double.NaN, and lists to empty lists with null
 * elements dropped. pastDueAfter, nextBillDate and commercial pass through unchanged, nulls
 * included.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Characteristic
import app.mapper.Mapper

class AccountMapper(private val billRouteMapper: Mapper<Any, Any>,
                    private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any?, Account> {

    /**
     * Any argument that is not an AccountResponse.Response, null included, fails the cast and
     * throws.
     */
    override fun map(from: Any?): Account = toAccount(from as AccountResponse.Response)

    fun toAccount(from: AccountResponse.Response): Account {
        // A null billRouteType and a null result from the mapper both end up as the empty string.
        val billRoute = from.billRouteType?.let { billRouteMapper.map(it) as String? } ?: ""
        // Null elements are dropped before mapping, so the characteristic mapper never receives
        // null. The cast means it must return a Characteristic.
        val characteristics = from.characteristics?.filterNotNull()?.map { characteristicMapper.map(it) as Characteristic } ?: emptyList()

        // NaN marks a missing amount, so a test must use isNaN rather than ==, because NaN never
        // equals itself.
        return Account(
            id = from.id ?: "",
            accountClass = from.accountClass ?: "",
            billCycle = from.billCycle ?: "",
            billRouteType = billRoute,
            billingZipCode = from.billingZipCode ?: "",
            billAddressSourceFlag = from.billAddressSourceFlag ?: "",
            currentBalance = from.currentBalance ?: Double.NaN,
            totalBalance = from.totalBalance ?: Double.NaN,
            pastDueAmount= from.pastDueAmount ?: Double.NaN,
            recurringChargeAmount = from.recurringChargeAmount ?: Double.NaN,
            pastDueAfter = from.pastDueAfter,
            nextBillDate = from.nextBillDate,
            landlordId = from.landlordId ?: "",
            flags = from.flags?.filterNotNull() ?: emptyList(),
            characteristics = characteristics,
            bills = from.bills?.filterNotNull() ?: emptyList(),
            messages = from.messages?.filterNotNull() ?: emptyList(),
            payments = from.payments?.filterNotNull() ?: emptyList(),
            mailingPremise = from.mailingPremise ?: "",
            premises = from.premises?.filterNotNull() ?: emptyList(),
            pmPremises = from.pmPremises?.filterNotNull() ?: emptyList(),
            serviceAgreements = from.serviceAgreements?.filterNotNull() ?: emptyList(),
            bankAccounts = from.bankAccounts?.filterNotNull() ?: emptyList(),
            person = from.person ?: "",
            commercial = from.commercial
        )
    }
}
