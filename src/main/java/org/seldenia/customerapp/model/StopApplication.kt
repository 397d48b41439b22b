/*
 * Holds a request to stop service at a premise and passes it through a Parcel. The required fields
 * default to an empty string, the current time and a new Address, so they are never null; only the
 * two contact fields may be null. writeToParcel and createFromParcel use the same fixed order,
 * with the Address written inline by its own writeToParcel.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class StopApplication(
    var account: String = "",
    var premise: String = "",
    var stopDate: Date = Date(),
    var billingAddress: Address = Address(),
    var otherContactName: String? = null,
    var otherContactNumber: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(premise)
        parcel.writeSerializable(stopDate)
        billingAddress.writeToParcel(parcel, flags)
        parcel.writeString(otherContactName)
        parcel.writeString(otherContactNumber)
    }

    companion object CREATOR : Parcelable.Creator<StopApplication> {
        override fun createFromParcel(parcel: Parcel): StopApplication {
            // The !! and the non-null Date cast throw if a required value reads back null, since
            // the constructor does not accept null for those fields.
            return StopApplication(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                Address.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StopApplication?> {
            return arrayOfNulls(size)
        }
    }
}
