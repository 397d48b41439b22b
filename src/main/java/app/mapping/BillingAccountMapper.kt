/*
 * Assembles a BillingAccount from an AccountIncludeAllResponse by sending each of its lists
 * through its own injected mapper and casting the results. A null list counts as empty. The
 * billing address is not taken from the response.
 */
package app.mapping

import org.seldenia.customerapp.api.model.response.AccountIncludeAllResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Message
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint
import app.mapper.Mapper

class BillingAccountMapper(private val accountResponseMapper: Mapper<Any, Any>,
                           private val servicePointResponseMapper: Mapper<Any, Any>,
                           private val premiseResponseMapper: Mapper<Any, Any>,
                           private val paymentResponseMapper: Mapper<Any, Any>,
                           private val billResponseMapper: Mapper<Any, Any>,
                           private val messageResponseMapper: Mapper<Any, Any>) : Mapper<Any?, BillingAccount> {

    override fun map(from: Any?): BillingAccount = toBillingAccount(from as AccountIncludeAllResponse)

    fun toBillingAccount(from: AccountIncludeAllResponse): BillingAccount {
        // first() throws NoSuchElementException when the account list is null or empty, so the
        // response must carry at least one account. When there are several, all are mapped but
        // only the first is kept.
        val account = (from.account ?: emptyList()).map { accountResponseMapper.map(it) as Account }.first()
        // Unlike in AccountMapper, these lists are not filtered, so null elements reach the
        // mappers. Each cast throws if a mapper returns a different type.
        val premises = (from.premise ?: emptyList()).map { premiseResponseMapper.map(it) as Premise }
        val servicePoints = (from.servicePoint ?: emptyList()).map { servicePointResponseMapper.map(it) as ServicePoint }
        val payments = (from.payment ?: emptyList()).map { paymentResponseMapper.map(it) as Payment }
        val bills = (from.bill ?: emptyList()).map { billResponseMapper.map(it) as Bill }
        val messages = (from.message ?: emptyList()).map { messageResponseMapper.map(it) as Message }

        // The billing address is always set to an empty string here.
        return BillingAccount(account = account,
                              billingAddress = "",
                              premise = premises,
                              servicePoint = servicePoints,
                              payment = payments,
                              bill = bills,
                              message = messages)
    }

}
