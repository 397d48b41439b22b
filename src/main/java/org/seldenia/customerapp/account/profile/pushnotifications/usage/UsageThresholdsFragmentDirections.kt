/*
 * Builds the navigation action that opens the notification settings screen with one
 * NotificationInfo argument. The outer class and the action's data class both have private
 * constructors, so the companion factory is the only way to get an action. The action packs its
 * argument into a Bundle each time arguments is read.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.usage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationInfo

abstract class UsageThresholdsFragmentDirections private constructor()
    {
    private data class GoToNotificationSettings(
      private val notificationInfo: NotificationInfo,
    ) : NavDirections {
      override val actionId: Int = R.id.go_to_notification_settings

      override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
          val result = Bundle()
          // The check looks at the NotificationInfo class, not the instance, so every call takes
          // the same branch. Parcelable is tried before Serializable, and a type that is neither
          // makes reading arguments throw.
          if (Parcelable::class.java.isAssignableFrom(NotificationInfo::class.java)) {
            result.putParcelable("notificationInfo", this.notificationInfo as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(NotificationInfo::class.java)) {
            result.putSerializable("notificationInfo", this.notificationInfo as Serializable)
          } else {
            throw UnsupportedOperationException(NotificationInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    companion object {
        fun goToNotificationSettings(notificationInfo: NotificationInfo): NavDirections =
            GoToNotificationSettings(notificationInfo)
    }
}
