/*
 * Keeps an ordered list of notification groups and shows each one as a toggle row. Each row gets
 * the two callbacks and the contact type given at construction. The list is replaced only as a
 * whole through setGroups, after which every visible row is rebound.
 */
package notification.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater.inflate
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType
import org.seldenia.customerapp.model.NotificationTypeGroup

class NotificationGroupAdapter(
    private val onToggled: (NotificationTypeGroup, Boolean) -> Unit,
    private val onNavSelected: (NotificationTypeGroup) -> Unit,
    private val contactTypeUsed: ContactType
) : RecyclerView.Adapter<NotificationGroupViewHolder>() {

    private val groups = mutableListOf<NotificationTypeGroup>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationGroupViewHolder =
        NotificationGroupViewHolder(inflate(parent, R.layout.item_notification_group_toggle))

    override fun onBindViewHolder(holderGroup: NotificationGroupViewHolder, position: Int) {
        // Runs on every bind, so a recycled holder gets this position's group and fresh listeners.
        holderGroup.bind(groups[position], onToggled, onNavSelected, contactTypeUsed)
    }

    override fun getItemCount(): Int = groups.count()

    /**
     * Copies the elements into the adapter's own list, so later edits to the caller's list don't
     * reach the adapter. The full notifyDataSetChanged is needed because no finer change events
     * are sent.
     */
    fun setGroups(notificationGroups: List<NotificationTypeGroup>) {
        with(groups) {
            clear()
            addAll(notificationGroups)
            notifyDataSetChanged()
        }
    }

}
