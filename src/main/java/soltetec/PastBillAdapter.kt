/*
 * Lists past bill and payment rows in a RecyclerView, diffing submitted lists by row equality.
 * Each row is bound through PastBillViewHolder with the two id callbacks and the usage-icon flag.
 * Every row uses one layout, whose resource id also serves as the view type.
 */
package soltetec

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.util.inflate
import org.seldenia.customerapp.R

class PastBillAdapter(
    private val onPaymentDetail: (String) -> Unit,
    private val onBillDetail: (String) -> Unit,
    private val showUsageIcon: Boolean = false,
) : ListAdapter<PastBillRowItem, PastBillViewHolder>(PastBillRowItem.getDiffCallback()) {

    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun getItemViewType(position: Int) = R.layout.item_past_bill_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PastBillViewHolder(parent.inflate(R.layout.item_past_bill_row))

    override fun onBindViewHolder(holder: PastBillViewHolder, position: Int) {
        holder.bind(getItem(position), onPaymentDetail, onBillDetail, showUsageIcon)
    }
}
