/*
 * Builds the navigation actions that open the add and edit contact screens, each carrying its
 * arguments as a Bundle. The companion factories are the only way to create them, since both
 * action classes are private and the outer class cannot be instantiated. Each action exposes a
 * destination id, packs its fields into a fresh Bundle every time arguments is read, and compares
 * by value so equal actions match.
 */
package org.seldenia.customerapp.account.profile.alternatecontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem

public abstract class AlternateContactsFragmentDirections private constructor() {
  private class AddContactAction(
    private val contactSource: ContactSource,
  ) : NavDirections {
    public override val actionId: Int = R.id.add_contact

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ContactSource is an enum, and Kotlin enums are Serializable but not Parcelable, so the
        // putSerializable branch is taken under the key "contactSource"; that key must match the
        // argument name the destination reads.
        if (Parcelable::class.java.isAssignableFrom(ContactSource::class.java)) {
          result.putParcelable("contactSource", this.contactSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactSource::class.java)) {
          result.putSerializable("contactSource", this.contactSource as Serializable)
        } else {
          // Reached only for a type that is neither Parcelable nor Serializable, which cannot be
          // the case for the ContactSource enum.
          throw UnsupportedOperationException(ContactSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two actions are equal only when both are AddContactAction instances with the same
     * contactSource, which matches hashCode using only that field.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false
      other as AddContactAction
      return this.contactSource == other.contactSource
    }

    public override fun hashCode(): Int = contactSource.hashCode()

    public override fun toString(): String = "AddContact(contactSource=$contactSource)"
  }

  private class EditContactAction(
    private val contactSource: ContactSource,
    private val oldContact: AlternateContactItem,
  ) : NavDirections {
    public override val actionId: Int = R.id.edit_contact

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactSource::class.java)) {
          result.putParcelable("contactSource", this.contactSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactSource::class.java)) {
          result.putSerializable("contactSource", this.contactSource as Serializable)
        } else {
          throw UnsupportedOperationException(ContactSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The tapped item is packed the same way under "oldContact", so the edit screen receives
        // the contact's current values alongside which list it came from.
        if (Parcelable::class.java.isAssignableFrom(AlternateContactItem::class.java)) {
          result.putParcelable("oldContact", this.oldContact as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlternateContactItem::class.java)) {
          result.putSerializable("oldContact", this.oldContact as Serializable)
        } else {
          throw UnsupportedOperationException(AlternateContactItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false
      other as EditContactAction
      if (this.contactSource != other.contactSource) return false
      if (this.oldContact != other.oldContact) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = contactSource.hashCode()
      // Combines the two field hashes as 31 times the contactSource hash plus the oldContact hash,
      // for example hashes 2 and 5 give 67, so actions that are equal also hash equally.
      result = 31 * result + oldContact.hashCode()
      return result
    }

    public override fun toString(): String = "EditContact(contactSource=$contactSource, oldContact=$oldContact)"
  }

  public companion object {
    /**
     * Returned as NavDirections so callers only see the action id and argument bundle, never the
     * private class.
     */
    public fun addContactAction(contactSource: ContactSource): NavDirections =
        AddContactAction(contactSource)

    public fun editContactAction(contactSource: ContactSource, oldContact: AlternateContactItem):
        NavDirections = EditContactAction(contactSource, oldContact)
  }
}
