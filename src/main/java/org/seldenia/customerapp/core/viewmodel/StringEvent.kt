/*
 * A String-only Event that parcels its content with writeString and then the handled flag as 0 or
 * 1. Its own CREATOR reads both back in that order, and the non-null assertion throws if a null
 * string comes back.
 */
package org.seldenia.customerapp.core.viewmodel

import android.os.Parcel
import android.os.Parcelable

class StringEvent(private val content: String, hasBeenHandled: Boolean = false): Event<String>(content, hasBeenHandled) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(if (hasBeenHandled) 1 else 0)
    }

    @Suppress("DEPRECATION")
    companion object CREATOR: Parcelable.Creator<StringEvent> {
        override fun createFromParcel(source: Parcel): StringEvent {
            return StringEvent(content = source.readString()!!, hasBeenHandled = source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StringEvent?> {
            return arrayOfNulls(size)
        }

    }
}
