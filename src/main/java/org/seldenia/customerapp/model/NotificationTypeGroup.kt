/*
 * Pairs a group name with an on/off flag and makes it Parcelable; enabled is the only var, so it
 * can be toggled in place without making a copy.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationTypeGroup(val group: String?, var enabled : Boolean) : Parcelable {
    /**
     * The Boolean travels as an Int: writeToParcel stores 1 or 0, and any nonzero value reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(group)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationTypeGroup> {
            override fun createFromParcel(parcel: Parcel): NotificationTypeGroup {
                return NotificationTypeGroup(parcel)
            }

            override fun newArray(size: Int): Array<NotificationTypeGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
