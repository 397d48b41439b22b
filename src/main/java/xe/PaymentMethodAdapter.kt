/*
 * List adapter for the other payment methods. Each item is shown in a link row with its title, and
 * a click on the row goes to the shared listeners.
 */
package xe

import org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods.OtherPaymentMethods
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.util.inflate
import org.seldenia.customerapp.R

class PaymentMethodAdapter(
    private val listeners: OtherMethodListeners,
) : ListAdapter<OtherPaymentMethods, PaymentMethodViewHolder>(diffCallback) {

    /**
     * The id comes from the title resource, so two items with the same title would report the same
     * id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).titleRes.toLong();
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, widgetType: Int) = PaymentMethodViewHolder(
        parent.inflate(R.layout.item_link_row)
    )

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(getItem(position), listeners);
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OtherPaymentMethods>() {
            // Items match only when they are the same instance. Their contents count as equal when
            // the title resources are equal.
            override fun areItemsTheSame(
                oldItem: OtherPaymentMethods,
                newItem: OtherPaymentMethods
            ): Boolean = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: OtherPaymentMethods,
                newItem: OtherPaymentMethods
            ): Boolean = oldItem.titleRes == newItem.titleRes
        }
    }
}
