/*
 * Carries one service point's id, utility type, virtual flag, meter id and premise id so it can be
 * passed inside an Android Parcel. writeToParcel and createFromParcel must use the same field
 * order, with a 0/1 marker before the optional utility name.
 */
package org.seldenia.customerapp.account.dortara

import android.os.Parcel
import android.os.Parcelable
import org.seldenia.customerapp.model.ServicePoint

data class ServicePointItem(
    val id: String,
    val utility: ServicePoint.UtilityType?,
    val isVirtual: Boolean,
    val meterId: String,
    val premiseId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // A 0 marker means no utility. A 1 is followed by the enum constant's name, which
            // createFromParcel turns back into the constant with valueOf.
            if (utility == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(utility.name)
            }
            // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isVirtual) 1 else 0)
            writeString(meterId)
            writeString(premiseId)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServicePointItem> {
        override fun createFromParcel(parcel: Parcel): ServicePointItem {
            // Fields are read in exactly the order they were written. The !! asserts that each
            // string was written as non-null.
            return ServicePointItem(
                id = parcel.readString()!!,
                utility = if (parcel.readInt() == 0) null else ServicePoint.UtilityType.valueOf(parcel.readString()!!),
                isVirtual = parcel.readInt() != 0,
                meterId = parcel.readString()!!,
                premiseId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServicePointItem?> {
            return arrayOfNulls(size)
        }
    }
}
