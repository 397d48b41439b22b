/*
 * Binds one payment method entry into a row view through a view binding. The title and selected
 * state are set for every entry. A `when` over the sealed item type then shows or hides the
 * options button, the saved-details group and the expiry line. The two callbacks report a title
 * click with its adapter position and an options click with the button as anchor view.
 */
package app.payment.methods

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodInfoBinding2 as PaymentMethodInfoBinding
import org.seldenia.customerapp.R

class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        item: PaymentMethodItem,
        onOptionsClicked: (PaymentMethodItem, View) -> Unit,
        onPaymentMethodSelected: (Int, PaymentMethodItem) -> Unit
    ) {
        // The binding is created from itemView on each bind rather than cached.
        val binding = PaymentMethodInfoBinding.bind(itemView)

        with(binding) {
            paymentMethodTitle.isVisible = true
            paymentMethodTitle.setText(item.titleRes)
            paymentMethodTitle.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time. It can
                // be RecyclerView.NO_POSITION if the row is no longer in the adapter.
                onPaymentMethodSelected.invoke(bindingAdapterPosition, item)
            }
            // The checked state only mirrors the item flag. A click does not change it here; it
            // changes when the flag changes and the row rebinds.
            paymentMethodTitle.isChecked = item.isSelected

            // Every branch sets the visibility of the button, the info group and the expiry line.
            // This is needed because recycled rows keep whatever state the previous entry left.
            when (item) {
                is PaymentMethodItem.SavedBankAccount -> {
                    paymentMethodOptionsButton.isVisible = true
                    paymentMethodOptionsButton.setOnClickListener {
                        onOptionsClicked.invoke(item, paymentMethodOptionsButton)
                    }

                    paymentMethodInfoGroup.isVisible = true
                    // The text is formatted from the last four digits of the account number plus
                    // the account type.
                    savedPaymentMethodNumber.text = itemView.resources.getString(
                        R.string.obscured_bank_with_type,
                        item.maskedAccountNumber,
                        item.accountType
                    )
                    // bankName may be null, which leaves the name empty.
                    savedPaymentMethodName.text = item.bankName
                    savedExpiredDate.isVisible = false
                }
                is PaymentMethodItem.SavedCreditDebitCard -> {
                    paymentMethodOptionsButton.isVisible = true
                    paymentMethodOptionsButton.setOnClickListener {
                        onOptionsClicked.invoke(item, paymentMethodOptionsButton)
                    }

                    paymentMethodInfoGroup.isVisible = true
                    savedPaymentMethodNumber.text = itemView.resources.getString(
                        R.string.obscured_account,
                        item.maskedCardNumber
                    )
                    savedPaymentMethodName.text = item.paymentMethod.cardType
                    // Only saved cards show an expiry line.
                    savedExpiredDate.isVisible = true
                    savedExpiredDate.text = itemView.resources.getString(
                        R.string.card_expiration_date,
                        item.paymentMethod.getExpiry()
                    )
                }
                PaymentMethodItem.NewCreditOrDebitCard -> {
                    paymentMethodOptionsButton.isVisible = false
                    paymentMethodInfoGroup.isVisible = false
                    savedExpiredDate.isVisible = false
                }
                PaymentMethodItem.NewBankAccount -> {
                    paymentMethodOptionsButton.isVisible = false
                    paymentMethodInfoGroup.isVisible = false
                    savedExpiredDate.isVisible = false
                }
            }.run {}
        }
    }

}
