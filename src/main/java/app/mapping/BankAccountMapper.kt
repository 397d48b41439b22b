/*
 * Copies a bank account response into the BankAccount model field by field, turning null strings
 * into empty strings and a null selectPay into false.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.BankAccountResponse
import org.seldenia.customerapp.model.BankAccount

class BankAccountMapper : Mapper<Any?, Any> {
	override fun map(o: Any?) =
		toBankAccount(o as BankAccountResponse.Response)

	/**
	 * startDate and endDate pass through unchanged, so they can still be null in the result.
	 */
	fun toBankAccount(from: BankAccountResponse.Response) = BankAccount(
		from.id ?: "",
		from.bankAccountNumber ?: "",
		from.bankAccountType ?: "",
		from.holderName ?: "",
		from.bankName ?: "",
		from.routingNumber ?: "",
		from.routingTypeCode ?: "",
		from.tenderTypeCode ?: "",
		from.autoPaySourceCode ?: "",
		from.selectPay ?: false,
		from.startDate,
		from.endDate,
		from.comments ?: "",
		from.account ?: ""
	)
}
