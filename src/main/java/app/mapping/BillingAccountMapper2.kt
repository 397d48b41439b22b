/*
 * Builds one BillingAccount for each account in an include-all response by joining the response's
 * flat lists back to that account. Bills and payments are kept when their account field equals the
 * account ID, and premises when the account's premises list holds their ID. Messages are kept when
 * they point at one of that account's bills. Each kept item goes through its own injected mapper
 * and is cast to its model type.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.AccountIncludeAllResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Message
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint

class BillingAccountMapper2 (
    private val accountResponseMapper: Mapper<Any, Any>,
    private val servicePointResponseMapper: Mapper<Any, Any>,
    private val premiseResponseMapper: Mapper<Any, Any>,
    private val paymentResponseMapper: Mapper<Any, Any>,
    private val billResponseMapper: Mapper<Any, Any>,
    private val messageResponseMapper: Mapper<Any, Any>
) : Mapper<Any?, Any> {
	override fun map(o: Any?) =
		toBillingAccounts(o as AccountIncludeAllResponse)

	/**
	 * A null account list gives an empty result, and every other null list acts as empty.
	 */
	fun toBillingAccounts(from: AccountIncludeAllResponse) = (from.account ?: listOf()).map { account ->
		val billings = (from.bill ?: listOf())
			.filter { bill -> bill.account == account.id }
			.map { billResponseMapper.map(it) as Bill }
		// The IDs come from the mapped bills, so messages are matched against the IDs that the
		// bill mapper produced.
		val billIds = (billings.map {bill -> bill.id})
		val messages = (from.message ?: listOf())
			.filter { message -> billIds.contains(message.bill)}
		// Service points are not filtered, so each account receives all of them, and the second
		// argument is always an empty string.
		BillingAccount(
			accountResponseMapper.map(account) as Account,
			"",
		    (from.premise ?: listOf())
			    .filter {premise -> (account.premises ?: listOf()).contains(premise.id)}
			    .map { premise -> premiseResponseMapper.map(premise) as Premise }
		        ,
		    (from.servicePoint ?: listOf())
			    .map { servicePoint -> servicePointResponseMapper.map(servicePoint) as ServicePoint },
		    (from.payment ?: listOf())
			    .filter { payment -> payment.account == account.id }
			    .map { payment -> paymentResponseMapper.map(payment) as Payment },
		    billings,
		    messages.map { message -> messageResponseMapper.map(message) as Message}
		)
	}
}
