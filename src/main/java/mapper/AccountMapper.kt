package mapper

import app.entity.AccountEntity
import org.seldenia.customerapp.model.Account
import app.mapper.Mapper

class AccountMapper(private val characteristicMapper: Mapper<Any, Any>) : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as AccountEntity).toAccount()
    }

    fun AccountEntity.toAccount(): Account {
        // The !! forces each characteristic to be non-null, so a null element throws
        // NullPointerException. Each mapped result is cast to Characteristic.
        val mappedCharacteristics: List<org.seldenia.customerapp.model.Characteristic> =
            characteristics.map { characteristicMapper.map(it!!) as org.seldenia.customerapp.model.Characteristic }
        // filterIsInstance keeps only the String elements of each list field and drops nulls.
        return Account(
            id,
            accountClass,
            billCycle,
            billRouteType,
            billingZipCode,
            billAddressSourceFlag,
            currentBalance.toDouble(),
            totalBalance.toDouble(),
            pastDueAmount.toDouble(),
            recurringChargeAmount.toDouble(),
            pastDueAfter,
            nextBillDate,
            landlordId,
            flags.filterIsInstance<String>(),
            mappedCharacteristics,
            bills.filterIsInstance<String>(),
            messages.filterIsInstance<String>(),
            payments.filterIsInstance<String>(),
            mailingPremise,
            premises.filterIsInstance<String>(),
            pmPremises.filterIsInstance<String>(),
            serviceAgreements.filterIsInstance<String>(),
            bankAccounts.filterIsInstance<String>(),
            person,
            commercial
            )
    }
}
