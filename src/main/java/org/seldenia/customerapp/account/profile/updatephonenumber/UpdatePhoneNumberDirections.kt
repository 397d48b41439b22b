/*
 * Builds the navigation directions for leaving the phone number screen, one action with three
 * arguments and one with none. The companion's factory wraps the three values in a private
 * NavDirections object. Its arguments getter packs them into a Bundle under fixed keys, which the
 * destination must read back under the same names. Hashing and toString use the array's contents
 * rather than its identity.
 */
package org.seldenia.customerapp.account.profile.updatephonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType

public class UpdatePhoneNumberDirections private constructor() {
  public companion object {
    /**
     * The returned object keeps this exact array, so changes made to it later show up when
     * arguments or hashCode is read.
     */
    public fun goToNotificationOptions(
      groupTypes: Array<NotificationItem>,
      contactTypeUsed: ContactType,
      idEnabledMap: NotificationIdEnabledMapParameter,
    ): NavDirections = GoToNotificationOptionsAction(groupTypes, contactTypeUsed, idEnabledMap)

    /**
     * The destination receives only the action id and an empty set of arguments.
     */
    public fun goToUsageThresholds(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_usage_thresholds)
  }

  private class GoToNotificationOptionsAction(
    private val groupTypes: Array<NotificationItem>,
    private val contactTypeUsed: ContactType,
    private val idEnabledMap: NotificationIdEnabledMapParameter,
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_notification_options

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments; nothing is cached.
        val result = Bundle()
        result.putParcelableArray("groupTypes", this.groupTypes)
        // The check is on the declared class, not the instance, so every instance takes the same
        // branch. An enum ContactType is Serializable and goes to the second branch. A type that
        // is neither makes every read of arguments throw instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java)) {
          result.putParcelable("contactTypeUsed", this.contactTypeUsed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
          result.putSerializable("contactTypeUsed", this.contactTypeUsed as Serializable)
        } else {
          throw UnsupportedOperationException(ContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies to the map parameter; it is checked after contactTypeUsed, so a
        // failure here comes only once that value is stored.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as GoToNotificationOptionsAction

      if (groupTypes != other.groupTypes) return false
      if (contactTypeUsed != other.contactTypeUsed) return false
      if (idEnabledMap != other.idEnabledMap) return false

      return true
    }

    public override fun hashCode(): Int {
      // Each field is folded in as 31 times the running value plus its hash. For example, content
      // hash 2 and contact type hash 5 give 67 before the map's hash is added.
      var result = groupTypes.contentHashCode()
      result = 31 * result + contactTypeUsed.hashCode()
      result = 31 * result + idEnabledMap.hashCode()
      return result
    }

    public override fun toString(): String {
      // contentToString lists the array items instead of printing the array's identity.
      return "GoToNotificationOptions(groupTypes=${groupTypes.contentToString()}, contactTypeUsed=$contactTypeUsed, idEnabledMap=$idEnabledMap)"
    }
  }
}
