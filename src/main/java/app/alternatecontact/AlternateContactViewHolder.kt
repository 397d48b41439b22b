/*
 * Holds one contact row, showing the item's contact text and setting a click listener that passes
 * the item back.
 */
package app.alternatecontact

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactBinding
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem

class AlternateContactViewHolder(view : View) : RecyclerView.ViewHolder(view){
    fun bind(alternateContactItem: AlternateContactItem,onAlternateContactClicked: (AlternateContactItem) -> Unit){
        // Each bind replaces the listener, so a recycled row only reports the item it now shows.
        ContactBinding.bind(itemView).run {
            root.setOnClickListener {
                onAlternateContactClicked(alternateContactItem)
            }
            this.contact.text = alternateContactItem.contact
        }
    }
}
