/*
 * Displays AlternateContactItem rows in a RecyclerView: each row inflates item_alternate_contact
 * into an AlternateContactViewHolder, which gets its item and the click callback when bound.
 * ListAdapter diffs every submitted list with diffCallback to decide which rows move, change or
 * stay.
 */
package app.alternatecontact

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.util.inflate
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem

class AlternateContactAdapter(private val onContactClicked : (AlternateContactItem) -> Unit) :
    ListAdapter<AlternateContactItem, AlternateContactViewHolder>(
        diffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AlternateContactViewHolder(parent.inflate(R.layout.item_alternate_contact))

    /**
     * The id is the item's Int hash widened to Long, so items whose hashes are equal share an id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun onBindViewHolder(
        holder: AlternateContactViewHolder,
        position: Int
    ) = bindItem(holder, position)

    private fun bindItem(
        holder: AlternateContactViewHolder,
        position: Int
    ) =
        getItem(position).let { contact ->
            holder.bind(contact,onContactClicked)
        }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AlternateContactItem>() {
            // Rows count as the same item when their contact values match, even if other fields
            // changed.
            override fun areItemsTheSame(
                oldItem: AlternateContactItem,
                newItem: AlternateContactItem
            ) = oldItem.contact == newItem.contact

            override fun areContentsTheSame(
                oldItem: AlternateContactItem,
                newItem: AlternateContactItem
            ) = oldItem == newItem
        }
    }
}
