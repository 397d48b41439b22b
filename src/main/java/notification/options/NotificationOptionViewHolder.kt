package notification.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.session.AccountSession
import app.binding.NotificationSwitchBinding
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType

class NotificationOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @Inject
  lateinit var accountSession: AccountSession

  init {
    // When no component is found, injection is skipped and accountSession stays uninitialised, so
    // bind would throw on first access.
    AppComponentProvider.accountComponent(view.context)?.inject(this)
  }

  fun bind(
    item: NotificationItem,
    onToggled: (NotificationItem, Boolean) -> Unit,
    contactTypeUsed: ContactType
  ) {
    // The binding is recreated on every bind rather than cached in the holder.
    val binding = NotificationSwitchBinding.bind(itemView)
    binding.notificationSwitch.text = item.displayName

    val account = accountSession.account
    val isAccountPrepaid = account?.isPrepaid == true
    val isAccountPaperless = account?.isPaperless == true
    val isPrimary = contactTypeUsed == ContactType.PrimaryEmail
    binding.notificationSwitch.setOnCheckedChangeListener(null)

    // With the primary email, a prepaid account's "PrePay" group and a paperless account's
    // "Billing" group are forced on and locked. A null account matches neither case.
    when {
      isPrimary && isAccountPrepaid && item.groupName == "PrePay"
        || isPrimary && isAccountPaperless && item.groupName == "Billing" -> {
        // No listener is attached in this branch; a listener left from an earlier bind of this
        // reused holder was cleared before the when, so the isChecked change below fires nothing.
        binding.notificationSwitch.isChecked = true
        binding.notificationSwitch.isEnabled = false
      }

      else -> {
        binding.notificationSwitch.isEnabled = true
        // isChecked is set before the new listener is attached, so this step does not call
        // onToggled. A listener left from a previous bind was cleared before the when.
        binding.notificationSwitch.isChecked = item.enabled
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
          onToggled(item, isChecked)
        }
      }
    }
  }
}
