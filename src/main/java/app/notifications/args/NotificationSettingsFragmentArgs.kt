/*
 * Holds the single required NotificationInfo navigation argument and rebuilds it from a Bundle
 * through fromBundle, throwing rather than returning null when the argument is absent or null.
 */
package app.notifications.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationInfo

data class NotificationSettingsFragmentArgs(
    val notificationInfo: NotificationInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSettingsFragmentArgs {
            // Setting the class loader first lets the bundle unparcel NotificationInfo with this
            // app's classes when the value is read below.
            bundle.classLoader = NotificationSettingsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("notificationInfo")) {
                // A runtime type check: UnsupportedOperationException is thrown if
                // NotificationInfo is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(NotificationInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NotificationInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NotificationInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Reads the value with the untyped get operator and a nullable cast, so a value of
                // another type throws ClassCastException while an explicit null reaches the check
                // below.
                val notificationInfo =
                    bundle["notificationInfo"] as NotificationInfo?

                if (notificationInfo == null) {
                    throw IllegalArgumentException("Argument \"notificationInfo\" is marked as non-null but was passed a null value.")
                } else {
                    return NotificationSettingsFragmentArgs(
                        notificationInfo
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationInfo\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
