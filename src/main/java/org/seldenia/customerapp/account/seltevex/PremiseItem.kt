/*
 * Carries a premise's id and address through an Android Parcel; writeToParcel and the creator must
 * use the same field order.
 */
package org.seldenia.customerapp.account.seltevex

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable id and address of a premise.
 */
data class PremiseItem(
    val id: String,
    val address: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiseItem> {
            // Reads id first, then address, matching the write order. A null string in the parcel
            // throws on the cast to String.
            override fun createFromParcel(parcel: Parcel) =
                PremiseItem(
                    parcel.readString() as String,
                    parcel.readString() as String
                )

            override fun newArray(size: Int) = arrayOfNulls<PremiseItem>(size)
        }
    }
}
