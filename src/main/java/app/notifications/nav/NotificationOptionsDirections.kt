/*
 * Builds Navigation-component directions for two destinations reached from the notification
 * options flow. Callers use only the companion's two factory functions. The private class holds
 * the three arguments and packs them into a fresh Bundle whenever the navigation library reads
 * `arguments`. The usage-thresholds route carries no arguments, so it needs only an action id.
 */
package app.notifications.nav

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
 * The private constructor means this class is never instantiated; it serves only as a holder for
 * the companion factories.
 */
abstract class NotificationOptionsDirections private constructor() {
    private class GoToNotificationOptions(
        private val groupTypes: Array<NotificationItem>,
        private val contactType: ContactType,
        private val idEnabledMap: NotificationIdEnabledMapParameter
    ) : NavDirections {
        override val actionId = R.id.go_to_notification_options

        /**
         * A new Bundle is built on every read, under the keys "groupTypes", "contactTypeUsed" and
         * "idEnabledMap". The receiving destination has to read these same keys; note that the
         * contact type is stored as "contactTypeUsed", not "contactType".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("groupTypes", this.groupTypes)
                // The check is on the declared class, not the runtime value. Parcelable is tried
                // before Serializable, so a type implementing both is stored as Parcelable. An
                // enum implements Serializable and takes the second branch. The exception is
                // thrown only when neither interface applies.
                if (Parcelable::class.java.isAssignableFrom(
                        ContactType::class.java
                    )
                ) {
                    result.putParcelable("contactTypeUsed", this.contactType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ContactType::class.java
                    )
                ) {
                    result.putSerializable("contactTypeUsed", this.contactType as Serializable)
                } else {
                    throw UnsupportedOperationException(ContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same Parcelable-first, Serializable-second rule applies to the id map type.
                if (Parcelable::class.java.isAssignableFrom(
                        NotificationIdEnabledMapParameter::class.java
                    )
                ) {
                    result.putParcelable("idEnabledMap", this.idEnabledMap as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        NotificationIdEnabledMapParameter::class.java
                    )
                ) {
                    result.putSerializable("idEnabledMap", this.idEnabledMap as Serializable)
                } else {
                    throw UnsupportedOperationException(NotificationIdEnabledMapParameter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToNotificationOptions) return false
            if (groupTypes != other.groupTypes) return false
            if (contactType != other.contactType) return false
            if (idEnabledMap != other.idEnabledMap) return false
            return true
        }

        override fun hashCode(): Int {
            // The array is hashed by its contents, and each further field is folded in with the
            // usual multiply-by-31 step.
            var result = groupTypes.contentHashCode()
            result = 31 * result + contactType.hashCode()
            result = 31 * result + idEnabledMap.hashCode()
            return result
        }

        override fun toString(): String {
            // contentToString prints the array's elements rather than its identity, and the label
            // matches the Bundle key "contactTypeUsed".
            return "GoToNotificationOptions(groupTypes=${groupTypes.contentToString()}, contactTypeUsed=$contactType, idEnabledMap=$idEnabledMap)"
        }
    }

    companion object {
        fun toNotificationOptions(
            groupTypes: Array<NotificationItem>,
            contactTypeUsed: ContactType,
            idEnabledMap: NotificationIdEnabledMapParameter
        ): NavDirections = GoToNotificationOptions(groupTypes, contactTypeUsed, idEnabledMap)

        /**
         * No arguments are passed, so ActionOnlyNavDirections supplies just the action id with an
         * empty argument set.
         */
        fun toUsageThresholds(): NavDirections = ActionOnlyNavDirections(R.id.go_to_usage_thresholds)
    }
}
