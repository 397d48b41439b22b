/*
 * Turns API response objects into app models, and turns an account back into its response form.
 * Each conversion goes through an injected mapper, and its untyped result is cast. The two
 * billing-account methods also fill in billingAddress after mapping. A premise account takes the
 * address of its first premise, or an empty string if it has none, and a personal account takes
 * the given person's address. Any other account keeps whatever the mapper set, and both methods
 * return List<BillingAccount>.
 */
package app.account

import app.mapper.Mapper
import app.model.FinalNotice
import app.model.UsageEstimate
import org.seldenia.customerapp.api.model.response.AccountIncludeAllResponse
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.AlertResponse
import org.seldenia.customerapp.api.model.response.FinalNoticeResponse
import org.seldenia.customerapp.api.model.response.PremiseResponse
import org.seldenia.customerapp.api.model.response.UsageEstimateResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Alert
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.Premise

class ResponseMapper(
    private val accountToAccountResponseMapper: Mapper<Account, Any>,
    private val accountResponseToAccountMapper: Mapper<AccountResponse.Response, Any>,
    private val accountAllResponseToBillingAccountMapper: Mapper<AccountIncludeAllResponse, Any>,
    private val multipleAccountAllResponseToBillingAccountMapper: Mapper<AccountIncludeAllResponse, Any>,
    private val alertMapper: Mapper<AlertResponse.Alert, Any>,
    private val premiseResponseToPremiseMapper: Mapper<PremiseResponse.Response, Any>,
    private val finalNoticeResponseToFinalNoticeMapper: Mapper<FinalNoticeResponse.FinalNotice, Any>,
    private val usageEstimateResponseToUsageEstimateMapper: Mapper<UsageEstimateResponse, Any>
) {
    // Maps a single account and sets its billing address from the first premise
    // (premise accounts) or from the person (personal accounts).
    fun toBillingAccount(accountIncludeAllResponse: AccountIncludeAllResponse, person: Person): List<BillingAccount> {
        // A result that is not a BillingAccount makes this cast throw before any address is set.
        val billingAccount = accountAllResponseToBillingAccountMapper.map(accountIncludeAllResponse) as BillingAccount
        // isPremise is checked first, so an account flagged both ways gets the premise address.
        // For example, premises [A, B] give A's address, and an empty premise list gives "".
        if (billingAccount.isPremise) {
            billingAccount.billingAddress = billingAccount.premise.firstOrNull()?.address ?: ""
        } else if (billingAccount.isPersonal) {
            billingAccount.billingAddress = person.address
        }
        // The single account is wrapped so this method has the same return type as
        // toBillingAccountList.
        return listOf(billingAccount)
    }

    fun toAccount(accountResponse: AccountResponse.Response): Account =
        accountResponseToAccountMapper.map(accountResponse) as Account

    fun toAccountResponse(account: Account): AccountResponse.Response =
        accountToAccountResponseMapper.map(account) as AccountResponse.Response

    fun toAlert(alertResponse: AlertResponse.Alert): Alert =
        alertMapper.map(alertResponse) as Alert

    fun toFinalNotice(finalNoticeResponse: FinalNoticeResponse.FinalNotice): FinalNotice =
        finalNoticeResponseToFinalNoticeMapper.map(finalNoticeResponse) as FinalNotice

    fun toBillingAccountList(accountIncludeAllResponse: AccountIncludeAllResponse, person: Person):
            List<BillingAccount> {
        // One response may map to several accounts here. The cast checks only that the result is a
        // List, not the type of its elements.
        val result = multipleAccountAllResponseToBillingAccountMapper.map(accountIncludeAllResponse)
                as List<BillingAccount>

        // Updates each account in place inside the returned list, using the same premise-first
        // rule as toBillingAccount.
        result.forEach {
            if (it.isPremise) {
                val premise = it.premise.firstOrNull()
                it.billingAddress = premise?.address ?: ""
            } else if (it.isPersonal) {
                it.billingAddress = person.address
            }
        }

        return result
    }

    fun toPremise(premiseResponse: PremiseResponse.Response): Premise =
        premiseResponseToPremiseMapper.map(premiseResponse) as Premise

    /**
     * The usage estimate passes through its mapper unchanged apart from the cast, with no fields
     * filled in afterwards.
     */
    fun toUsageEstimate(usageEstimateResponse: UsageEstimateResponse): UsageEstimate =
        usageEstimateResponseToUsageEstimateMapper.map(usageEstimateResponse) as UsageEstimate
}
