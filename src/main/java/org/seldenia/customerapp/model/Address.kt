/*
 * Holds a mutable postal address that can be sent through a Parcel, with empty-string defaults for
 * the required parts and a nullable addressDetails. writeToParcel and the private Parcel
 * constructor handle the five strings in the same order. equals and hashCode cover all five
 * fields, so any reassignment changes both the result of equality checks and the hash.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

class Address(
    var address: String = "",
    var addressDetails: String? = null,
    var city: String = "",
    var state: String = "",
    var zipCode: String = ""
) : Parcelable {

    /**
     * The !! reads assume the writer stored non-null values, which the non-null property types
     * guarantee. Only addressDetails may come back null.
     */
    private constructor(parcel: Parcel) : this(
        address = parcel.readString()!!,
        addressDetails = parcel.readString(),
        city = parcel.readString()!!,
        state = parcel.readString()!!,
        zipCode = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (address != other.address) return false
        if (addressDetails != other.addressDetails) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false

        return true
    }

    /**
     * The value is recomputed from current field values on every call, so reassigning any var
     * changes it. A null addressDetails contributes 0 at its step.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + (addressDetails?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zipCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Address(address=$address, addressDetails=$addressDetails, city=$city, state=$state, zipCode=$zipCode)"
    }

    /**
     * The order here must match the Parcel constructor above, since reads are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(addressDetails)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
