/*
 * Feeds a list of ProfileItem values into a RecyclerView, choosing one of four view holder classes
 * per item and giving every bound holder the same ProfileItemListeners. getItemViewType returns a
 * layout resource id and onCreateViewHolder inflates that same id, so the view type doubles as the
 * layout to inflate. ListAdapter diffs each submitted list with DIFF_CALLBACK before
 * onBindViewHolder calls the holder's bind.
 */
package app.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.util.ViewInflater
import org.seldenia.customerapp.R

class ProfileAdapter(
    private val itemListeners: ProfileItemListeners,
) : ListAdapter<ProfileItem, ProfileViewHolder>(DIFF_CALLBACK) {
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only three singleton items get their own layouts; every other item, including the
        // data-class rows, falls to the generic title row.
        return when {
            item == ProfileItem.ContactsAndNotifications -> R.layout.item_section_header_row
            item == ProfileItem.Logout -> R.layout.item_logout_row
            item == ProfileItem.AppFeedback -> R.layout.item_feedback_row
            else -> R.layout.item_title_row
        }
    }

    override fun getItemId(position: Int): Long {
        // Each subtype has its own title resource, so the title id works as a per-kind id.
        return getItem(position).titleRes.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProfileViewHolder {
        return when (viewType) {
            R.layout.item_logout_row -> {
                LogoutViewHolder(ViewInflater.inflate(parent, viewType))
            }
            R.layout.item_section_header_row -> {
                SectionHeaderViewHolder(ViewInflater.inflate(parent, viewType))
            }
            R.layout.item_feedback_row -> {
                FeedbackViewHolder(ViewInflater.inflate(parent, viewType))
            }
            else -> {
                ProfileViewHolder(ViewInflater.inflate(parent, viewType))
            }
        }
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(getItem(position), itemListeners)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ProfileItem>() {
                override fun areContentsTheSame(
                    oldItem: ProfileItem,
                    newItem: ProfileItem,
                ): Boolean {
                    return oldItem.titleRes == newItem.titleRes &&
                        oldItem.detail == newItem.detail
                }

                // Identity is the title resource alone, so Phone("1") replaced by Phone("2")
                // counts as the same item whose contents changed, and it is rebound in place
                // instead of removed and inserted.
                override fun areItemsTheSame(
                    oldItem: ProfileItem,
                    newItem: ProfileItem,
                ): Boolean {
                    return oldItem.titleRes == newItem.titleRes
                }
            }
    }
}
