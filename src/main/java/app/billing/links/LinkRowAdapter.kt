/*
 * Fills a RecyclerView with billing link rows from the list submitted to ListAdapter. Every row
 * inflates the same layout. Binding passes the item and the shared listeners to the view holder.
 */
package app.billing.links

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.util.inflate

import org.seldenia.customerapp.R

class LinkRowAdapter(
    private val linkRowListeners: LinkRowListeners
) : ListAdapter<LinkRowItem, LinkRowViewHolder>(LinkRowItem.diffCallback) {

    // The label resource doubles as the view type
    override fun getItemViewType(position: Int): Int = getItem(position).labelResId

    /**
     * viewType is ignored, so every label id gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkRowViewHolder =
        LinkRowViewHolder(parent.inflate(R.layout.item_link_row))

    override fun onBindViewHolder(holder: LinkRowViewHolder, position: Int) =
        holder.bind(getItem(position), linkRowListeners)
}
