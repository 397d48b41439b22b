/*
 * Builds the navigation directions from the push notifications screen to two destinations. The
 * usage thresholds action carries no arguments. The notification options action wraps its three
 * values in a private NavDirections, whose arguments getter packs them into a new Bundle on every
 * read. Each non-primitive argument is stored as Parcelable or Serializable depending on what its
 * class implements, checked at runtime, and any other type makes the getter throw. hashCode and
 * toString work from the array's contents rather than its identity.
 */
package org.seldenia.customerapp.account.profile.pushnotifications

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
 * The private constructor leaves the companion's factory functions as the only entry points.
 */
abstract class PushNotificationsFragmentDirections private constructor() {
  companion object {
    fun actionToNotificationOptions(
      groupTypes: Array<NotificationItem>,
      contactTypeUsed: ContactType,
      idEnabledMap: NotificationIdEnabledMapParameter,
    ): NavDirections = GoToNotificationOptions(groupTypes, contactTypeUsed, idEnabledMap)

    /**
     * Only the action id is carried, so the destination receives an empty argument bundle.
     */
    fun actionToUsageThresholds(): NavDirections = ActionOnlyNavDirections(R.id.go_to_usage_thresholds)
  }

  private class GoToNotificationOptions(
    private val groupTypes: Array<NotificationItem>,
    private val contactTypeUsed: ContactType,
    private val idEnabledMap: NotificationIdEnabledMapParameter,
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_notification_options

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read each value back under the same key written here.
        result.putParcelableArray("groupTypes", this.groupTypes)
        // The Parcelable check comes first, so a type implementing both interfaces is stored as
        // Parcelable. An enum that is not Parcelable falls through to the Serializable branch,
        // since Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
          result.putParcelable("contactTypeUsed", this.contactTypeUsed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
          result.putSerializable("contactTypeUsed", this.contactTypeUsed as Serializable)
        } else {
          throw UnsupportedOperationException(ContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java)) {
          result.putParcelable("idEnabledMap", this.idEnabledMap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java)) {
          result.putSerializable("idEnabledMap", this.idEnabledMap as Serializable)
        } else {
          throw UnsupportedOperationException(NotificationIdEnabledMapParameter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      // Checks identity, then type, then each of the three arguments in order, and returns false
      // at the first difference.
      if (this === other) {
        return true
      }
      if (other !is GoToNotificationOptions) {
        return false
      }
      if (this.groupTypes != other.groupTypes) {
        return false
      }
      if (this.contactTypeUsed != other.contactTypeUsed) {
        return false
      }
      if (this.idEnabledMap != other.idEnabledMap) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Combines the three hashes with the multiplier 31. For example, with hashes 1, 2 and 3 the
      // result is (31*1+2)*31+3 = 1026.
      var result = this.groupTypes.contentHashCode()
      result = 31 * result + this.contactTypeUsed.hashCode()
      result = 31 * result + this.idEnabledMap.hashCode()
      return result
    }

    /**
     * contentToString prints the array's elements instead of its type and identity hash.
     */
    override fun toString(): String =
        "GoToNotificationOptions(groupTypes=${this.groupTypes.contentToString()}, contactTypeUsed=${this.contactTypeUsed}, idEnabledMap=${this.idEnabledMap})"
  }
}
