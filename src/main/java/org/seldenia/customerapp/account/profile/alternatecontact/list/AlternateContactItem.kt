/*
 * Holds one alternate contact so it can be passed between Android components as a Parcelable. The
 * stored data is the contact value, an optional id and person id, a delivery method and an
 * optional list of notification types. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: contact, id, personId, the delivery method name, then the string list.
 * equals and hashCode use all five fields, so items that are equal also hash equally.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.list

import android.os.Parcel
import android.os.Parcelable
import org.seldenia.customerapp.model.DeliveryMethod

class AlternateContactItem(val contact: String,
                           val id: String?,
                           val personId: String?,
                           val deliveryMethod: DeliveryMethod,
                           val notificationTypes: List<String>?
                           ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contact)
        dest.writeString(id)
        dest.writeString(personId)
        // The enum is written as its name. createFromParcel restores it with valueOf, which throws
        // if that name matches no DeliveryMethod constant.
        dest.writeString(deliveryMethod.name)
        dest.writeStringList(notificationTypes)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternateContactItem) return false

        if (contact != other.contact) return false
        if (id != other.id) return false
        if (personId != other.personId) return false
        // Identity comparison works here because each enum constant is a single instance.
        if (deliveryMethod !== other.deliveryMethod) return false
        if (notificationTypes != other.notificationTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds into the result by multiplying by 31 and adding its hash. A null id,
        // personId or list adds 0, so two items that differ only in which nullable field is null
        // can still collide.
        var result = contact.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + deliveryMethod.hashCode()
        result = 31 * result + (notificationTypes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlternateContactItem(contact=$contact, id=$id, personId=$personId, deliveryMethod=$deliveryMethod, notificationTypes=$notificationTypes)"
    }


    companion object CREATOR : Parcelable.Creator<AlternateContactItem> {
        override fun createFromParcel(parcel: Parcel): AlternateContactItem {
            return AlternateContactItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                DeliveryMethod.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AlternateContactItem?> {
            return arrayOfNulls(size)
        }
    }

}
