/*
 * Converts an Account model object into an AccountEntity, copying most fields unchanged, narrowing
 * the four money amounts to Float with toFloat, and running each characteristic through an
 * injected mapper. The untyped map entry point casts its argument and delegates to mapAccount.
 */
package app.di.factories

import app.entity.AccountEntity
import app.entity.CharacteristicEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Account

/**
 * The characteristic mapper is typed only as Mapper<Any, Any>, so each result must be cast, and a
 * mapper that returns anything other than CharacteristicEntity fails at runtime.
 */
class AccountMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, AccountEntity> {
    override fun map(from: Any): AccountEntity {
        // Throws ClassCastException when from is not an Account.
        return mapAccount(from as Account)
    }

    /**
     * A null commercial flag becomes false, so the entity always holds a definite value.
     */
    fun mapAccount(from: Account): AccountEntity =
        AccountEntity(
            id = from.id,
            accountClass = from.accountClass,
            billCycle = from.billCycle,
            billRouteType = from.billRouteType,
            billingZipCode = from.billingZipCode,
            billAddressSourceFlag = from.billAddressSourceFlag,
            currentBalance = from.currentBalance.toFloat(),
            totalBalance = from.totalBalance.toFloat(),
            pastDueAmount = from.pastDueAmount.toFloat(),
            recurringChargeAmount = from.recurringChargeAmount.toFloat(),
            pastDueAfter = from.pastDueAfter,
            nextBillDate = from.nextBillDate,
            landlordId = from.landlordId,
            flags = from.flags,
            characteristics = from.characteristics.map {
                characteristicMapper.map(it) as CharacteristicEntity
            },
            bills = from.bills,
            messages = from.messages,
            payments = from.payments,
            mailingPremise = from.mailingPremise,
            premises = from.premises,
            pmPremises = from.pmPremises,
            serviceAgreements = from.serviceAgreements,
            bankAccounts = from.bankAccounts,
            person = from.person,
            commercial = from.commercial ?: false
        )

}
