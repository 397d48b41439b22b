/*
 * Converts a bank entry from a response into the app's Bank model by copying its four text fields
 * one to one.
 */
package app.mapping

import app.mapper.Mapper
import app.model.Bank
import org.seldenia.customerapp.api.model.response.BankResponse

class BankAccountMapper2: Mapper<BankResponse.Bank, Bank> {

    override fun map(from: BankResponse.Bank): Bank {
        return from.toBankAccount()
    }

    private fun BankResponse.Bank.toBankAccount(): Bank {

        // A null id, routing number, name or description becomes an empty string, so callers
        // cannot tell a missing field from a blank one.
        return Bank(
            // default if none exist
            id = this.id ?: "",
            routingNumber = this.routingNumber ?: "",
            name = this.name ?: "",
            description = this.description ?: ""
        )
    }
}
