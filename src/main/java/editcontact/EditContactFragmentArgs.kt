/*
 * Holds the navigation arguments for editing an alternate contact and rebuilds them from a Bundle.
 * fromBundle reads the contact source first and the old contact second. For each one, the key must
 * be present, the type must be Parcelable or Serializable, and the stored value must be non-null,
 * and it throws at the first rule broken.
 */
package editcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.seldenia.customerapp.account.profile.alternatecontact.ContactSource
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem

data class EditContactFragmentArgs(

    val contactSource: ContactSource,

    val oldContact: AlternateContactItem,
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditContactFragmentArgs {
            // Points the bundle at this class's loader so that app Parcelable or Serializable
            // values can be unmarshalled when they are read.
            bundle.classLoader = EditContactFragmentArgs::class.java.classLoader

            val contactSource: ContactSource
            // If both keys are missing, this is the error reported, since contactSource is checked
            // first.
            if (!bundle.containsKey("contactSource")) {
                throw IllegalArgumentException("Required argument \"contactSource\" is missing and does not have an android:defaultValue")
            } else {
                // This reflective type check depends only on the ContactSource class, so it either
                // passes on every call or fails on every call.
                if (!Parcelable::class.java.isAssignableFrom(ContactSource::class.java) && !Serializable::class.java.isAssignableFrom(
                        ContactSource::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ContactSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // The untyped get plus a cast lets one path handle both Parcelable and
                    // Serializable values, and a key that is present with a null value hits the
                    // elvis throw.
                    @Suppress("UNCHECKED_CAST")
                    contactSource = bundle.get("contactSource") as ContactSource?
                        ?: throw IllegalArgumentException("Argument \"contactSource\" is marked as non-null but was passed a null value.")
                }
            }

            val oldContact: AlternateContactItem
            if (!bundle.containsKey("oldContact")) {
                throw IllegalArgumentException("Required argument \"oldContact\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(AlternateContactItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        AlternateContactItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        AlternateContactItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    @Suppress("UNCHECKED_CAST")
                    oldContact = bundle.get("oldContact") as AlternateContactItem?
                        ?: throw IllegalArgumentException("Argument \"oldContact\" is marked as non-null but was passed a null value.")
                }
            }
            return EditContactFragmentArgs(
                contactSource,
                oldContact
            )
        }
    }
}
