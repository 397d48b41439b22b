/*
 * Models the two kinds of saved payment method a list can show. Each carries the string resource
 * for its title and a masked number that keeps only the trailing digits.
 */
package payment.methods

import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.PaymentMethod

sealed class PaymentMethod2(val titleRes: Int) {
    data class SavedCreditDebitCard(val paymentMethod: PaymentMethod) :
        PaymentMethod2(R.string.credit_or_debit_card) {
        // AMEX cards show only the last 3 digits
        val maskedCardNumber: String
            get() = if (paymentMethod.cardType == "AMEX") {
                paymentMethod.cardNumber.takeLast(3)
            } else {
                // Other cards keep 4, so "4111111111111234" shows "1234"; a shorter number is
                // returned whole.
                paymentMethod.cardNumber.takeLast(4)
            }

        companion object
    }

    data class SavedBankAccount(
        val accountNumber: String,
        val accountType: String,
        val bankName: String?,
        val isAutoPay: Boolean
    ) : PaymentMethod2(R.string.bank_account) {
        /**
         * Bank account numbers always keep their last 4 characters.
         */
        val maskedAccountNumber: String
            get() = accountNumber.takeLast(4)

        companion object
    }
}
