/*
 * Lists usage report rows, each inflated from the title row layout and bound by
 * UsageLinkViewHolder with the click callback.
 */
package usage

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.util.ViewInflater.inflate

import org.seldenia.customerapp.R

class UsageLinkAdapter(
    private val onRowClicked: (UsageLinkRowItem) -> Unit
) : ListAdapter<UsageLinkRowItem, UsageLinkViewHolder>(UsageLinkRowItem.diffCallback) {

    override fun onBindViewHolder(holder: UsageLinkViewHolder, position: Int) {
        holder.bind(getItem(position), onRowClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageLinkViewHolder =
        UsageLinkViewHolder(inflate(parent, R.layout.item_usage_title_row))

    /**
     * The row's string resource id doubles as its view type, so a holder is only reused for rows
     * with the same title.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).rowText
}
