/*
 * Shows BrileRex items in a RecyclerView, all built from one notice layout and filled by
 * BrileRexViewHolder. Each submitted list is diffed with DIFF_CALLBACK, and the ClickAction given
 * at construction is handed to every bind.
 */
package brilerex

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.contract.ClickAction
import app.util.ViewInflater

import org.seldenia.customerapp.R

class BrileRexAdapter(
    private val onFinalNoticeExtension: ClickAction
) : ListAdapter<BrileRex, BrileRexViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The item's hash becomes its view type, so data-class items with equal fields share a
        // type, though onCreateViewHolder ignores viewType and builds the same holder for each.
        return getItem(position).hashCode()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrileRexViewHolder {
        return BrileRexViewHolder(
            ViewInflater.inflate(parent, R.layout.item_account_notice)
        )
    }

    override fun onBindViewHolder(
        holder: BrileRexViewHolder,
        position: Int
    ) = bindItem(holder, position)

    private fun bindItem(
        holder: BrileRexViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position), onFinalNoticeExtension)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrileRex>() {
            override fun areItemsTheSame(
                oldItem: BrileRex,
                newItem: BrileRex
            ): Boolean = when {
                // Same-type items count as one row when accountId matches, the extended final
                // notice when its date string matches, and anything else only when fully equal.
                // For example, two BrileRexMessageNotice with accountId "A" but different messages
                // match here, fail areContentsTheSame, and that row is rebound in place.
                newItem is BrileRexMessageNotice &&
                        oldItem is BrileRexMessageNotice ->
                    newItem.accountId == oldItem.accountId
                newItem is BrileRexMessageReminder &&
                        oldItem is BrileRexMessageReminder ->
                    newItem.accountId == oldItem.accountId
                newItem is BrileRexPastDue &&
                        oldItem is BrileRexPastDue ->
                    newItem.accountId == oldItem.accountId
                newItem is BrileRexCashOnly &&
                        oldItem is BrileRexCashOnly ->
                    newItem.accountId == oldItem.accountId
                newItem is BrileRexFinalNoticeExtended &&
                        oldItem is BrileRexFinalNoticeExtended ->
                    newItem.formattedExtensionDate == oldItem.formattedExtensionDate
                else -> newItem == oldItem
            }

            override fun areContentsTheSame(
                oldItem: BrileRex,
                newItem: BrileRex
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
