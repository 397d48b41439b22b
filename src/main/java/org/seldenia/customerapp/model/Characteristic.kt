/*
 * Pairs a type code with a value and writes them to a Parcel as two strings, type code first,
 * which createFromParcel reads back in the same order.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class Characteristic(
    val typeCode: String,
    val value: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(typeCode)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Characteristic> {
        /**
         * Reading value before typeCode would swap the two fields without any error.
         */
        override fun createFromParcel(parcel: Parcel): Characteristic {
            return with(parcel) {
                Characteristic(
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Characteristic?> = arrayOfNulls(size)
    }
}
