/*
 * Wraps a single nullable URL string so it can pass through a Parcel; readString is used without a
 * null check, so a null url is written and read back as null.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class IframeUrl(
    val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IframeUrl> {
            override fun createFromParcel(parcel: Parcel) =
                IframeUrl(
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<IframeUrl>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
