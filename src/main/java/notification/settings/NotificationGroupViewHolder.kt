/*
 * Fills one notification-group row with its label and switch, and sends row clicks and switch
 * changes back through the callbacks the adapter supplies. The account is read from an injected
 * session each time a row is bound. With the primary email as contact type, some groups are shown
 * locked on depending on the account.
 */
package notification.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.session.AccountSession
import app.binding.NotificationRowBinding
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType
import org.seldenia.customerapp.model.NotificationTypeGroup

class NotificationGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @Inject
    lateinit var accountSession: AccountSession

    /**
     * bind reads accountSession, so rows depend on this injection having run; with no account
     * component nothing is injected.
     */
    init {
        val component = AppComponentProvider.accountComponent(view.context)
        component?.inject(this)
    }
    fun bind(
        notificationTypeGroup: NotificationTypeGroup,
        onToggled: (NotificationTypeGroup, Boolean) -> Unit,
        onNavSelected: (NotificationTypeGroup) -> Unit,
        contactTypeUsed: ContactType
    ) {
        // The binding is rebuilt from itemView on each bind, not kept in a field.
        val binding = NotificationRowBinding.bind(itemView)

        itemView.setOnClickListener { onNavSelected(notificationTypeGroup) }

        with(binding) {
            // A group "Billing" gives the label "Billing Notifications".
            notificationLabel.text = "${notificationTypeGroup.group} Notifications"
            val account = accountSession.account
            // A null account counts as neither prepaid nor paperless, so neither locked case
            // applies.
            val isPrepaid = account?.isPrepaid == true
            val isPaperless = account?.isPaperless == true
            val isContactTypePrimaryEmail = contactTypeUsed == ContactType.PrimaryEmail
            // With the primary email, PrePay (prepaid accounts) and Billing (paperless accounts) stay switched on and locked
            when {
                // For example, primary email with a prepaid account and group "PrePay" shows
                // checked and disabled, whatever that group's enabled value is.
                isContactTypePrimaryEmail && isPrepaid && notificationTypeGroup.group == "PrePay" -> {
                    notificationSwitch.apply {
                        isChecked = true
                        isEnabled = false
                    }
                }
                isContactTypePrimaryEmail && isPaperless && notificationTypeGroup.group == "Billing" -> {
                    notificationSwitch.apply {
                        isChecked = true
                        isEnabled = false
                    }
                }
                else -> {
                    notificationSwitch.apply {
                        isChecked = notificationTypeGroup.enabled
                        // Each toggle reports this row's group with the new checked state.
                        setOnCheckedChangeListener { _, checked ->
                            onToggled(notificationTypeGroup, checked)
                        }
                    }
                }
            }
        }
    }
}
