/*
 * Builds the navigation actions that leave the edit-contact screen: one carries
 * notification-option arguments, the other carries only an action id. Callers use the companion
 * factories. The private data class keeps the three arguments and writes them into a new Bundle
 * each time `arguments` is read. For each argument it picks Parcelable or Serializable storage at
 * runtime.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.editcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * used.
 */
abstract class EditContactDirections private constructor() {
  private data class GoToNotificationOptions(
    val groupTypes: Array<NotificationItem>,
    val contactTypeUsed: ContactType,
    val idEnabledMap: NotificationIdEnabledMapParameter
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_notification_options

    /**
     * The array cast is unchecked, so it relies on NotificationItem being Parcelable at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() = Bundle().apply {
        // These keys must match the names under which the destination reads its arguments.
        putParcelableArray("groupTypes", groupTypes as Array<out Parcelable>)
        // The check is made on the declared class, not the value, so every instance takes the same
        // branch. Enums land in the Serializable branch because Kotlin enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
          putParcelable("contactTypeUsed", contactTypeUsed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
          putSerializable("contactTypeUsed", contactTypeUsed as Serializable)
        } else {
          // When neither interface applies, reading `arguments` throws instead of building a
          // partial Bundle.
          throw UnsupportedOperationException(ContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java)) {
          putParcelable("idEnabledMap", idEnabledMap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java)) {
          putSerializable("idEnabledMap", idEnabledMap as Serializable)
        } else {
          throw UnsupportedOperationException(NotificationIdEnabledMapParameter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  companion object {
    fun goToNotificationOptions(
      groupTypes: Array<NotificationItem>,
      contactTypeUsed: ContactType,
      idEnabledMap: NotificationIdEnabledMapParameter
    ): NavDirections = GoToNotificationOptions(groupTypes, contactTypeUsed, idEnabledMap)

    /**
     * This action carries no arguments, so an ActionOnlyNavDirections with just the id is enough.
     */
    fun goToUsageThresholds(): NavDirections =
      ActionOnlyNavDirections(R.id.go_to_usage_thresholds)
  }
}
