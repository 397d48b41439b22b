/*
 * Rebuilds the add-contact screen's navigation arguments from a Bundle, which must hold a non-null
 * contactSource entry. fromBundle checks three things in order and throws on the first that fails:
 * the key is present, ContactSource is Parcelable or Serializable, and the stored value is not
 * null.
 */
package app.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource

data class AddContactFragmentArgs(
    val contactSource: ContactSource
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddContactFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AddContactFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("contactSource")) {
                throw IllegalArgumentException(
                    "Required argument \"contactSource\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(ContactSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(ContactSource::class.java)
            ) {
                throw UnsupportedOperationException(
                    ContactSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val contactSource = bundle.get("contactSource") as ContactSource?
                ?: throw IllegalArgumentException("Argument \"contactSource\" is marked as non-null but was passed a null value.")
            return AddContactFragmentArgs(contactSource)
        }
    }
}
