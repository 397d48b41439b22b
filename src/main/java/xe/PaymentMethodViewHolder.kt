/*
 * Shows one payment method's title in a row and sends taps anywhere on that row to the listeners'
 * select.
 */
package xe

import org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods.OtherPaymentMethods
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowItemBinding
import app.util.ViewInflater.contextOf

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(method: OtherPaymentMethods, otherMethodListeners: OtherMethodListeners) {
        val binding = RowItemBinding.bind(itemView).apply {
            rowText.text = contextOf(this@PaymentMethodViewHolder).getString(method.titleRes);
        }

        // Setting the listener here replaces the one from an earlier bind, so a recycled row
        // reports its current method.
        itemView.setOnClickListener {
            onClick(otherMethodListeners, method, it)
        }
    }

    /**
     * The tapped view is accepted but not used.
     */
    private inline fun onClick(
        otherMethodListeners: OtherMethodListeners,
        method: OtherPaymentMethods,
        it: View?
    ) {
        otherMethodListeners.select(method)
    }

}
