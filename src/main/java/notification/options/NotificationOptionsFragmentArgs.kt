/*
 * Reads the three required navigation arguments for the notification options destination from a
 * Bundle and returns them as one NavArgs data class. The keys are read in turn: groupTypes, then
 * contactTypeUsed, then idEnabledMap. The first one that is absent or null throws
 * IllegalArgumentException, so the keys after it are not read. groupTypes comes from a Parcelable
 * array, and the other two are read with a plain get and a cast after a check on their declared
 * type.
 */
package notification.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType

data class NotificationOptionsFragmentArgs(
  val groupTypes: Array<NotificationItem>,
  val contactTypeUsed: ContactType,
  val idEnabledMap: NotificationIdEnabledMapParameter
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationOptionsFragmentArgs {
      bundle.setClassLoader(NotificationOptionsFragmentArgs::class.java.getClassLoader())
      val __groupTypes : Array<NotificationItem>?
      if (bundle.containsKey("groupTypes")) {
        // getParcelableArray returns Parcelable[], so each element is cast to NotificationItem and
        // the list is turned back into a typed array. An element of another type throws
        // ClassCastException. An empty array is accepted and gives zero items.
        __groupTypes = bundle.getParcelableArray("groupTypes")?.map { it as NotificationItem }?.toTypedArray()
        // The ?. chain yields null when getParcelableArray returns null, for example when the key
        // was stored with a null value.
        if (__groupTypes == null) {
          throw IllegalArgumentException("Argument \"groupTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"groupTypes\" is missing and does not have an android:defaultValue")
      }
      val __contactTypeUsed : ContactType?
      if (bundle.containsKey("contactTypeUsed")) {
        // This tests the declared ContactType class, so its outcome is the same on every call. An
        // enum type passes because Java's Enum implements Serializable, which is why the message
        // below can name Enum.
        if (Parcelable::class.java.isAssignableFrom(ContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactType::class.java)) {
          __contactTypeUsed = bundle.get("contactTypeUsed") as ContactType?
        } else {
          throw UnsupportedOperationException(ContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contactTypeUsed == null) {
          throw IllegalArgumentException("Argument \"contactTypeUsed\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contactTypeUsed\" is missing and does not have an android:defaultValue")
      }
      val __idEnabledMap : NotificationIdEnabledMapParameter?
      if (bundle.containsKey("idEnabledMap")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationIdEnabledMapParameter::class.java)) {
          __idEnabledMap = bundle.get("idEnabledMap") as NotificationIdEnabledMapParameter?
        } else {
          throw UnsupportedOperationException(NotificationIdEnabledMapParameter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__idEnabledMap == null) {
          throw IllegalArgumentException("Argument \"idEnabledMap\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idEnabledMap\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed in declaration order. Data class equality compares groupTypes by
      // array reference, not by content, so two args with equal items in different arrays are not
      // equal.
      return NotificationOptionsFragmentArgs(__groupTypes, __contactTypeUsed, __idEnabledMap)
    }
  }
}
