/*
 * Shows saved payment methods as rows and passes each row's item-click and options-button
 * callbacks through to the holder. The items are replaced only as a whole by setItems, which
 * redraws every row.
 */
package payment.methods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater.inflate
import org.seldenia.customerapp.R

class PaymentMethodAdapter(
    private val onEditClicked: (PaymentMethod2, View) -> Unit,
    private val onPaymentMethodSelected: (PaymentMethod2) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    /**
     * Holds the caller's list by reference; it is not copied.
     */
    private var items: List<PaymentMethod2> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The adapter's onEditClicked becomes the holder's options-button callback.
     */
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) = holder.bind(
        item = items[position],
        onOptionsClicked = onEditClicked,
        onPaymentMethodSelected = onPaymentMethodSelected
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = inflate(parent, R.layout.item_payment_method)
        return PaymentMethodViewHolder(view)
    }

    fun setItems(newItems: List<PaymentMethod2>) {
        items = newItems
        notifyDataSetChanged()
    }

}
