/*
 * Binds one link row: sets its label text, sends clicks to the listeners' dispatch, and shows the
 * new icon only when the item's flag is set.
 */
package app.billing.links

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding.RowItemBinding

class LinkRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(rowItem: LinkRowItem, linkRowListeners: LinkRowListeners) {
        val binding = RowItemBinding.bind(itemView)
        binding.rowText.text = itemView.resources.getString(rowItem.labelResId)
        binding.root.setOnClickListener { linkRowListeners.dispatch(rowItem) }
        binding.newIcon.visibility = if (rowItem.isNew) View.VISIBLE else View.GONE
    }
}
