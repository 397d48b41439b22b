/*
 * A RecyclerView adapter that shows a list of payment method rows. Each row is inflated from one
 * layout, and binding is delegated to PaymentMethodViewHolder. The edit and selection callbacks
 * are passed through unchanged to every bind.
 */
package app.payment.methods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.seldenia.customerapp.R
import app.util.ViewInflater

class PaymentMethodAdapter(
    private val onEditClicked: (PaymentMethodItem, View) -> Unit,
    private val onPaymentMethodSelected: (Int, PaymentMethodItem) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    /**
     * The list starts empty, so item count is 0 until setItems is called.
     */
    private var items = emptyList<PaymentMethodItem>()
    /**
     * Selection is read from the items' own flags. If several items are flagged, the first one
     * wins; if none is flagged, the result is null.
     */
    fun getSelectedItem(): PaymentMethodItem? = items.firstOrNull { it.isSelected }

    fun setItems(items: List<PaymentMethodItem>) {
        this.items = items
        // The whole list is refreshed, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.payment_method_item_layout)
        return PaymentMethodViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(items[position], onEditClicked, onPaymentMethodSelected)
    }

}
