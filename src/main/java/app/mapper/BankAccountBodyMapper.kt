/*
 * Turns a BankAccount model into the BankAccountBody.BankAccount request body by copying all
 * thirteen fields under the same names, with no conversion or checks.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.body.BankAccountBody
import org.seldenia.customerapp.model.BankAccount

class BankAccountBodyMapper : Mapper<Any, Any> {

    /**
     * Casts the untyped input to BankAccount, throwing ClassCastException for any other type, then
     * delegates to toBody.
     */
    override fun map(from: Any): Any {
        from as BankAccount
        return toBody(from)
    }

    fun toBody(from: BankAccount): BankAccountBody.BankAccount {
        val autoPaySourceCode = from.autoPaySourceCode
        val bankName = from.bankName
        val routingNumber = from.routingNumber
        val routingTypeCode = from.routingTypeCode
        val tenderTypeCode = from.tenderTypeCode
        val startDate = from.startDate
        val endDate = from.endDate
        val account = from.account
        val bankAccountNumber = from.bankAccountNumber
        val bankAccountType = from.bankAccountType
        val holderName = from.holderName
        val selectPay = from.selectPay
        val comments = from.comments

        // Fields go out exactly as read, so any formatting of routing or account numbers has to be
        // done before this mapper is called.
        return BankAccountBody.BankAccount(
            autoPaySourceCode = autoPaySourceCode,
            bankName = bankName,
            routingNumber = routingNumber,
            routingTypeCode = routingTypeCode,
            tenderTypeCode = tenderTypeCode,
            startDate = startDate,
            endDate = endDate,
            account = account,
            bankAccountNumber = bankAccountNumber,
            bankAccountType = bankAccountType,
            holderName = holderName,
            selectPay = selectPay,
            comments = comments
        )
    }
}
