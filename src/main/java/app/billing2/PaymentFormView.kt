/*
 * Extension functions on PaymentDetailsBinding that read, fill and wire up the payment details
 * form. The two reading functions parse the amount text as currency and read the paymentDate
 * field's text. bindBankAccount fills the method labels from a BankAccountItem. The remaining two
 * functions act on the amount, method and date target views.
 */
package app.billing2

import app.binding.PaymentDetailsBinding
import billing.bankaccount.BankAccountItem
import app.util2.parseCurrency
import app.contract.ClickAction
import org.seldenia.customerapp.R

fun PaymentDetailsBinding.readAmountAndMemo(): Pair<Double, String> {
    // Null text becomes an empty string before parsing, and a null parse result gives an amount of
    // 0.0.
    val amount = (paymentAmount.text?.toString() ?: "").parseCurrency() ?: 0.0
    val memo = paymentDate.text.toString()
    return amount to memo
}

fun PaymentDetailsBinding.bindBankAccount(bankAccountItem: BankAccountItem) {
  // Only the untyped branch sets expirationDate, so a typed account leaves that label with
  // whatever text it already held.
  if (bankAccountItem.type != null) {
    paymentMethod.text = root.resources.getString(R.string.obscured_bank_with_type, bankAccountItem.lastFourDigits, bankAccountItem.type)
  } else {
    paymentMethod.text = root.resources.getString(R.string.obscured_account, bankAccountItem.lastFourDigits)
    expirationDate.text =
        root.resources.getString(R.string.card_expiration_date, bankAccountItem.cardExpirationDate)
  }
  bankName.text = bankAccountItem.name
}

fun PaymentDetailsBinding.setButtonsEnabled(enabled: Boolean) {
  paymentAmountTarget.isEnabled = enabled
  paymentMethodTarget.isEnabled = enabled
  paymentDateTarget.isEnabled = enabled
}

/**
 * A null action leaves that view's existing click listener untouched rather than clearing it.
 */
fun PaymentDetailsBinding.setClickListeners(
    onAmountClick: ClickAction? = null,
    onMethodClick: ClickAction? = null,
    onDateClick: ClickAction? = null
) {
    if (onAmountClick != null) paymentAmountTarget.setOnClickListener { onAmountClick() }
    if (onMethodClick != null) paymentMethodTarget.setOnClickListener { onMethodClick() }
    if (onDateClick != null) paymentDateTarget.setOnClickListener { onDateClick() }
}

/**
 * Uses the same amount fallback as readAmountAndMemo and passes the paymentDate text as the third
 * argument.
 */
fun PaymentDetailsBinding.validateForm(validator: (amount: Double, methodName: String, date: String) -> Unit) {
    val amount = (paymentAmount.text?.toString() ?: "").parseCurrency() ?: 0.0
    val methodName = paymentMethod.text?.toString() ?: ""
    val method = paymentDate.text.toString()
    validator(amount, methodName, method)
}
