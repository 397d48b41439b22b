package mapper

import app.entity.AccountEntity
import org.seldenia.customerapp.model.Account
import mapping.Mapper

class AccountMapper(private val characteristicMapper: Mapper) : Mapper {

    override fun map(from: Any): Any {
        return (from as AccountEntity).toAccount()
    }

    /**
     * Only characteristics go through a mapper; bills, messages, payments, premises and the other
     * fields pass through as they are.
     */
    fun AccountEntity.toAccount(): Account {
        val mappedCharacteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it) as org.seldenia.customerapp.model.Characteristic }
        // Arguments are positional, so their order must match the Account constructor exactly.
        return Account(
            id,
            accountClass,
            billCycle,
            billRouteType,
            billingZipCode,
            billAddressSourceFlag,
            currentBalance,
            totalBalance,
            pastDueAmount,
            recurringChargeAmount,
            pastDueAfter,
            nextBillDate,
            landlordId,
            flags,
            mappedCharacteristics,
            bills,
            messages,
            payments,
            mailingPremise,
            premises,
            pmPremises,
            serviceAgreements,
            bankAccounts,
            person,
            commercial
            )
    }
}
