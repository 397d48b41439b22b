/*
 * Describes a customer that may be a person or a business, with every field optional, and flattens
 * it to a Parcel so it can be passed between Android components. The nullable isPerson flag needs
 * a presence marker in the stream, so the reader and writer must agree on that two-int layout.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Customer(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val nameSuffix: String? = null,
    val ssn: String? = null,
    val dateOfBirth: Date? = null,
    val isPerson: Boolean? = null,
    val customerIdType: String? = null,
    val businessName: String? = null,
    val businessType: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel) =
                Customer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeString(nameSuffix)
        dest.writeString(ssn)
        dest.writeSerializable(dateOfBirth)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isPerson == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPerson) 1 else 0)
        }
        dest.writeString(customerIdType)
        dest.writeString(businessName)
        dest.writeString(businessType)
    }
}
