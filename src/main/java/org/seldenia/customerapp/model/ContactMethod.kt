/*
 * Carries one contact destination for a person, with its delivery method and notification
 * settings. It is flattened to a Parcel in a fixed field order that CREATOR reads back.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class ContactMethod(
    val id: String,
    val personId: String,
    val deliveryMethod: DeliveryMethod,
    val destination: String,
    val notificationsEnabled: Boolean,
    val notificationTypes: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactMethod> {
            override fun createFromParcel(parcel: Parcel) =
                ContactMethod(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DeliveryMethod.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<ContactMethod>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(personId)
        dest.writeString(deliveryMethod.name)
        dest.writeString(destination)
        // Booleans travel as ints: 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (notificationsEnabled) 1 else 0)
        dest.writeStringList(notificationTypes)
    }
}
