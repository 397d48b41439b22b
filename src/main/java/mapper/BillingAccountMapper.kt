/*
 * Assembles a BillingAccount from a BillingAccountEntity. The account, the premise and every
 * service point, payment, bill and message go through the six injected mappers. All parts are
 * mapped first and checked afterwards, so a null part stops the build with an exception instead of
 * producing a partial account.
 */
package mapper

import entity.BillingAccountEntity
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Message
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServicePoint
import app.mapper.Mapper

class BillingAccountMapper(
    private val accountMapper: Mapper<Any, Any>,
    private val premiseMapper: Mapper<Any, Any>,
    private val servicePointMapper: Mapper<Any, Any>,
    private val paymentMapper: Mapper<Any, Any>,
    private val billMapper: Mapper<Any, Any>,
    private val messageMapper: Mapper<Any, Any>,
) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as BillingAccountEntity).toBillingAccount()
    }

    fun BillingAccountEntity.toBillingAccount(): BillingAccount {
        // When an entity field is null, ?.let and ?.map leave the result null without calling the
        // mapper, so that null reaches the checks below.
        val account = this.account?.let {accountMapper.map(it) as Account}
        val premise = this.premise?.let {premiseMapper.map(it) as Premise}
        val servicePoints = this.servicePoints?.map { servicePointMapper.map(it) as ServicePoint }
        val payments = this.payments?.map { paymentMapper.map(it) as Payment }
        val bills = this.bills?.map { billMapper.map(it) as Bill }
        val messages = this.messages?.map { messageMapper.map(it) as Message }
        // requireNotNull throws IllegalArgumentException at the first null, in the order listed.
        // For example, a null premise fails here even when the account mapped.
        requireNotNull(account)
        requireNotNull(premise)
        requireNotNull(servicePoints)
        requireNotNull(payments)
        requireNotNull(bills)
        requireNotNull(messages)
        // The single premise is wrapped in a one-element list.
        return BillingAccount(
            account,
            "",
            listOf(premise),
            servicePoints,
            payments,
            bills,
            messages
        )
    }
}
