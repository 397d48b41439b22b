/*
 * Binds one saved payment method into a row: a title, a masked number and a name. For cards it
 * also shows an expiry, and it wires taps on the row and on the options button. The shared views
 * are set first, then the type-specific fields.
 */
package payment.methods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodInfoBinding
import org.seldenia.customerapp.R

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: PaymentMethod2,
        onOptionsClicked: (PaymentMethod2, View) -> Unit,
        onPaymentMethodSelected: (PaymentMethod2) -> Unit
    ) {
        val binding = PaymentMethodInfoBinding.bind(itemView)

        // Visibilities are set on every bind because holders are reused, and a bank account row
        // may have hidden the options button.
        binding.paymentMethodTitle.visibility = View.VISIBLE
        binding.paymentMethodTitle.setText(item.titleRes)

        binding.root.setOnClickListener { onPaymentMethodSelected(item) }

        // The button itself is passed along, likely as an anchor view for whatever the caller
        // shows.
        binding.paymentMethodOptionsButton.setOnClickListener { onOptionsClicked(item, binding.paymentMethodOptionsButton) }
        binding.paymentMethodInfoGroup.visibility = View.VISIBLE
        binding.paymentMethodOptionsButton.visibility = View.VISIBLE

        when (item) {
            is PaymentMethod2.SavedBankAccount -> {
                binding.savedPaymentMethodNumber.text = itemView.resources.getString(
                    R.string.obscured_bank_with_type, item.maskedAccountNumber, item.accountType
                )
                binding.savedPaymentMethodName.setText(item.bankName)
                if (item.isAutoPay) {
                    // Autopay bank accounts lose the options button, so they can't be edited from
                    // this row.
                    binding.paymentMethodOptionsButton.visibility = View.GONE
                }
            }
            is PaymentMethod2.SavedCreditDebitCard -> {
                binding.savedPaymentMethodNumber.text = itemView.resources
                    .getString(R.string.obscured_account, item.maskedCardNumber)
                binding.savedPaymentMethodName.setText(item.paymentMethod.cardType)
                // Only card rows fill the expiration text.
                binding.savedPaymentExpirationDate.text = itemView.resources.getString(
                    R.string.card_expiration_date, item.paymentMethod.getExpiry()
                )
            }
        }
    }
}
