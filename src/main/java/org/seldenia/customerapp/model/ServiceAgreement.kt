/*
 * Carries a service agreement's id, type code and status text and passes it between Android
 * components as a Parcelable, writing and reading the three strings in the same order.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

class ServiceAgreement(val id: String, val typeCode: String, val statusDescription: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(typeCode)
        dest.writeString(statusDescription)
    }

    companion object CREATOR : Parcelable.Creator<ServiceAgreement> {
        /**
         * The non-null assertions throw if a string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ServiceAgreement {
            return ServiceAgreement(
                    id = parcel.readString()!!,
                    typeCode = parcel.readString()!!,
                    statusDescription = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceAgreement?> {
            return arrayOfNulls(size)
        }
    }
}
