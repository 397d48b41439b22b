/*
 * Shows ProfileAccountHeader items in a RecyclerView list. Every row is inflated from the same
 * header layout and bound through ProfileAccountViewHolder with one shared manage-service
 * callback. DiffUtil matches rows by accountId and rebinds a row when data-class equality reports
 * a change.
 */
package profile

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.util.inflate
import org.seldenia.customerapp.R

class ProfileAccountAdapter(private val onManageServiceClicked: () -> Unit) :
    ListAdapter<ProfileAccountHeader, ProfileAccountViewHolder>(
    DIFF_CALLBACK
) {

    // Every row uses the header layout id as its item id.
    override fun getItemId(position: Int): Long {
        return R.layout.item_profile_account_header.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileAccountViewHolder {
        return ProfileAccountViewHolder(parent.inflate(R.layout.item_profile_account_header))
    }

    override fun onBindViewHolder(holder: ProfileAccountViewHolder, position: Int) {
        bindItem(
            holder,
            position
        )
    }

    /**
     * Reads the current list item at position and hands it, with the click callback, to the
     * holder. onBindViewHolder only forwards to this method.
     */
    fun bindItem(holder: ProfileAccountViewHolder, position: Int){
        val header = getItem(position)
        holder.bind(header, onManageServiceClicked)
    }

    companion object{
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<ProfileAccountHeader>() {
            override fun areContentsTheSame(
                oldItem: ProfileAccountHeader,
                newItem: ProfileAccountHeader
            ): Boolean {
                // Data-class equality ignores onSwitchAccount, so a header that differs only in
                // that callback counts as unchanged and is not rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ProfileAccountHeader,
                newItem: ProfileAccountHeader
            ): Boolean {
                // The same accountId means the same row, so a changed name or address is treated
                // as a content change rather than a remove and insert.
                return oldItem.accountId == newItem.accountId
            }

        }
    }

}
