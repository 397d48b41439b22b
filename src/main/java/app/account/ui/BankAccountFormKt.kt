package app.account.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import app.binding.AccountNumberBinding
import app.ui.getTrimmedText
import app.util.DialogUtils
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.model.BankInfo
import org.seldenia.customerapp.account.model.PaymentType

/**
 * Receives the payment type, routing number and account number values of an [AccountNumberBinding].
 */
typealias BankFieldCallback = (paymentType: String, routingNumber: String, accountNumber: String) -> Unit

/**
 * Retrieves the current values from all form fields.
 *
 * Reads the payment type selection, routing number, and account number
 * from the views and returns them as a [Triple].
 */
internal fun AccountNumberBinding.getFormValues(): Triple<String, String, String> {
  // The payment type is reported as a typeName and not as the display text, unlike validate.
  val paymentType = paymentTypeList.getPaymentTypeName(root.context)
  val routingNumber = routingNumberEntry.getTrimmedText()
  val accountNumber = accountNumberEntry.getTrimmedText()
  return Triple(paymentType, routingNumber, accountNumber)
}

/**
 * Resolves the [PaymentType.typeName] for the currently selected item in a payment type
 * [MaterialAutoCompleteTextView].
 *
 * Compares the trimmed text of the view against each [PaymentType]'s display name
 * string resource, and returns the matching type name. Returns an empty string if
 * no match is found.
 *
 * @param context Context used to resolve display name resources. May be `null`.
 * @return The matching type name, or `""` if none matches.
 */
private fun MaterialAutoCompleteTextView.getPaymentTypeName(context: Context?): String {
  // Compares the shown text against each localized display name. A null context or edited text
  // matches nothing and yields "".
  return PaymentType.entries.find {
    getTrimmedText() == context?.getString(it.displayName)
  }?.type ?: ""
}

/**
 * Sets up the payment type list and the bank account and routing number text fields
 * in this [AccountNumberBinding]. The end icons of the account and routing number
 * fields open an information dialog when tapped.
 *
 * Also registers item-click and text-change listeners that report the field values
 * through [onFieldChanged].
 *
 * @param onFieldChanged Callback invoked whenever the payment type is selected or a
 * number entry changes, providing the payment type, routing number and account number.
 */
internal fun AccountNumberBinding.setupForm(
  onFieldChanged: BankFieldCallback
) = with(paymentTypeList) {
  // Setup the list of payment types
  setAdapter(
    ArrayAdapter(
      context, R.layout.item_simple_list, resources.getStringArray(R.array.payment_types)
    )
  )

  // Notify that the payment type has changed when an item is selected from the drop down list
  setOnItemClickListener { _, _, _, _ ->
    onFieldChanged(
      getPaymentTypeName(context),
      routingNumberEntry.getTrimmedText(),
      accountNumberEntry.getTrimmedText()
    )
  }

  // Notify the field values whenever the text of a number entry changes
  val validateField = { _: CharSequence?, _: Int, _: Int, _: Int -> notifyFieldsChanged(onFieldChanged) }

  // Display the accepted entries when the bank account entry info icon is tapped
  accountNumberLayout.setEndIconOnClickListener { onRoutingInfoClick(it) }
  // Both watchers share validateField, so the account number and routing number notify the
  // callback identically.
  accountNumberEntry.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // Each change reports all three current values, not just the field that changed.
      validateField(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
    }
  })

  // Display the accepted entries when the routing entry info icon is tapped
  routingNumberLayout.setEndIconOnClickListener { onAccountInfoClick(it) }
  routingNumberEntry.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      validateField(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
    }
  })
}

/**
 * Reads all form values and forwards them through [callback].
 */
private fun AccountNumberBinding.notifyFieldsChanged(callback: BankFieldCallback) {
  val (paymentType, routingNumber, accountNumber) = getFormValues()
  callback(paymentType, routingNumber, accountNumber)
}

/**
 * Shows the bank account requirements info dialog when the account number
 * end icon is tapped.
 */
private fun AccountNumberBinding.onRoutingInfoClick(v: View) {
  showAccountRequirements()
}

/**
 * Shows the bank account requirements info dialog when the routing number
 * end icon is tapped.
 */
private fun AccountNumberBinding.onAccountInfoClick(v: View) {
  showAccountRequirements()
}

/**
 * Shows the [R.string.bank_account_requirements] message.
 */
private fun AccountNumberBinding.showAccountRequirements() {
  DialogUtils.showResourceMessage(
    root.context,
    R.string.bank_account_requirements
  )
}

/**
 * Enables or disables payment type, routing number, and account number fields
 * in this [AccountNumberBinding].
 *
 * @param enable `true` to enable the entry fields; `false` to disable them
 */
internal fun AccountNumberBinding.setFieldsEnabled(enable: Boolean) {
  // Toggles the layouts, not the inner edit views.
  paymentTypeLayout.isEnabled = enable
  routingNumberLayout.isEnabled = enable
  accountNumberLayout.isEnabled = enable
}

/**
 * Populates this [AccountNumberBinding] fields with data from the given [BankInfo].
 *
 * Updates the payment type list selection, routing number entry, and account
 * number entry with values from [bankInfo].
 *
 * @param bankInfo The bank account information to display
 */
internal fun AccountNumberBinding.bindBankInfo(bankInfo: BankInfo) {
  // Passing false sets the text without filtering the list. The value must equal a display name
  // for getPaymentTypeName to resolve it later.
  paymentTypeList.setText(bankInfo.newPaymentType, false)
  routingNumberEntry.setText(bankInfo.newRoutingNumber)
  accountNumberEntry.setText(bankInfo.newBankAccountNumber)
}

/**
 * Validates all form fields and notifies the callback with all field values.
 */
internal fun AccountNumberBinding.validate(
  validator: BankFieldCallback
) {
  // This passes the raw display text of the payment type, not the typeName resolved by
  // getFormValues, so validators receive a different format from onFieldChanged.
  val paymentType = paymentTypeList.getTrimmedText()
  val routingNumber = routingNumberEntry.getTrimmedText()
  val accountNumber = accountNumberEntry.getTrimmedText()
  validator(paymentType, routingNumber, accountNumber)
}
