/*
 * Shows a list of promotions in a RecyclerView, inflating each row from the promotion list item
 * layout and handing binding to PromotionViewHolder together with the listener supplied by the
 * caller. Lists passed to submitList are diffed by the shared callback so only changed rows are
 * rebound. The listener is called with a promotion's title and body only when its button is
 * tapped.
 */
package promotion

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.util.ViewInflater.inflate

import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.Promotion

class PromotionAdapter(
    private val promotionListener: (String, String) -> Unit
) : ListAdapter<Promotion, PromotionViewHolder>(promotionDiffCallback) {

    companion object {
        /**
         * One callback instance is shared by every adapter, since it holds no state.
         */
        private val promotionDiffCallback = PromotionDiffCallback()
    }

    private class PromotionDiffCallback : DiffUtil.ItemCallback<Promotion>() {
        override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return hasSameFields(oldItem, newItem)
        }

        /**
         * Identity is decided by Promotion's own equality, while contents are compared property by
         * property in hasSameFields.
         */
        override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return isEqualPromotion(oldItem, newItem)
        }

        private fun hasSameFields(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.image == newItem.image &&
                    oldItem.services == newItem.services &&
                    oldItem.accountClass == newItem.accountClass &&
                    oldItem.body == newItem.body &&
                    oldItem.callout == newItem.callout &&
                    oldItem.lastEditedDate == newItem.lastEditedDate
        }

        private fun isEqualPromotion(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(getItem(position), promotionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(inflate(parent, R.layout.promotion_list_item))
    }
}
