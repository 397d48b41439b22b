/*
 * Defines the closed set of entries the payment method list can show. Saved cards and bank
 * accounts carry their data and derive masked numbers. The "add new card" and "add new bank
 * account" entries are singletons. Every entry shares a title resource and a mutable selected
 * flag.
 */
package app.payment.methods

import androidx.annotation.StringRes
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.PaymentMethod

/**
 * The selected flag lives in the base class, outside the data classes' primary constructors.
 * Data-class equals and hashCode therefore ignore it.
 */
sealed class PaymentMethodItem(
    @StringRes val titleRes: Int,
    private var selected: Boolean = false
) {

    data class SavedCreditDebitCard(val paymentMethod: PaymentMethod) :
        PaymentMethodItem(R.string.credit_or_debit_card) {
        // AMEX cards show the last three digits, other cards the last four
        val maskedCardNumber: String
            get() {
                return if (paymentMethod.cardType == "AMEX") {
                    return paymentMethod.cardNumber.takeLast(3)
                } else {
                    // takeLast returns the whole string if it is shorter than the count. For
                    // example, "12345678" gives "5678".
                    paymentMethod.cardNumber.takeLast(4)
                }
            }

        companion object
    }

    data class SavedBankAccount(
        val accountNumber: String,
        val accountType: String,
        val bankName: String?
    ) :
        PaymentMethodItem(R.string.saved_bank_account) {
        /**
         * For example, "000123456" gives "3456".
         */
        val maskedAccountNumber: String
            get() = accountNumber.takeLast(4)

        companion object
    }


    /**
     * Because these entries are objects, one selected flag is shared by every place that uses
     * them.
     */
    object NewCreditOrDebitCard : PaymentMethodItem(R.string.new_credit_or_debit_card)

    object NewBankAccount : PaymentMethodItem(R.string.new_savings_or_checking_account)

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

}
