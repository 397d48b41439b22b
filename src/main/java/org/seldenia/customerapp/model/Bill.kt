/*
 * Holds one bill's due and billed amounts, due and bill dates and account, and writes them to a
 * Parcel in a fixed order that createFromParcel reads back.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Bill(
    val id: String,
    val dueAmount: Double,
    val billAmount: Double,
    val dueDate: Date,
    val billDate: Date,
    val account: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(id)
            // Due amount comes before billed amount; swapping these two writes would silently swap
            // the values on read.
            writeDouble(dueAmount)
            writeDouble(billAmount)
            writeSerializable(dueDate)
            writeSerializable(billDate)
            writeString(account)
        }
    }

    companion object CREATOR : Parcelable.Creator<Bill> {
        override fun createFromParcel(parcel: Parcel): Bill {
            return with (parcel) {
                // Each date is cast to a non-null Date, to match the non-null dueDate and billDate
                // fields.
                Bill(
                    readString(),
                    readDouble(),
                    readDouble(),
                    readSerializable() as Date,
                    readSerializable() as Date,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Bill?> = arrayOfNulls(size)
    }
}
