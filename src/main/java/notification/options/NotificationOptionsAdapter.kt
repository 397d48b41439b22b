/*
 * Feeds a list of NotificationItem rows into a RecyclerView. setItems replaces the held list. Each
 * bind passes the row's item to NotificationOptionViewHolder.bind, together with the one onToggled
 * callback and the contact type given at construction, so every row shares them.
 */
package notification.options

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.inflate
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType

class NotificationOptionsAdapter(
  private val onToggled: (NotificationItem, Boolean) -> Unit,
  private val contactTypeUsed: ContactType
) : RecyclerView.Adapter<NotificationOptionViewHolder>() {
  /**
   * This list is owned by the adapter. setItems copies into it, so later changes to the caller's
   * list are not seen until setItems is called again.
   */
  private val items = mutableListOf<NotificationItem>()

  // region RecyclerView.Adapter

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationOptionViewHolder =
    NotificationOptionViewHolder(
      view = parent.inflate(R.layout.item_notification_option_toggle)
    )

  override fun onBindViewHolder(holder: NotificationOptionViewHolder, position: Int) {
    holder.bind(
      item = items[position],
      onToggled = onToggled,
      contactTypeUsed = contactTypeUsed
    )
  }

  override fun getItemCount(): Int = items.size

  // endregion

  fun setItems(items: List<NotificationItem>) {
    this.items.clear()
    this.items.addAll(items)
    // The whole list is redrawn on each call, because no difference between the old and new items
    // is computed.
    notifyDataSetChanged()
  }
}
