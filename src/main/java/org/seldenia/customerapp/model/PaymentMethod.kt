/*
 * Holds a saved card payment method with its token and expiry fields, Parcelable as eight strings
 * in a fixed order. Only status may be null when read back, because every other slot is
 * non-null-asserted. getExpiry builds a display expiry with a two-digit year.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
        val id: String,
        val status: String?,
        val token: String,
        val cardHolderName: String,
        val cardNumber: String,
        val cardType: String,
        val cardExpirationMonth: String,
        val cardExpirationYear: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status)
        dest.writeString(token)
        dest.writeString(cardHolderName)
        dest.writeString(cardNumber)
        dest.writeString(cardType)
        dest.writeString(cardExpirationMonth)
        dest.writeString(cardExpirationYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For month "07" and year "2031", getExpirationYearShort gives "31" and this returns "07/31";
     * the month is used exactly as stored, with no padding.
     */
    fun getExpiry(): String {
        return "$cardExpirationMonth/${getExpirationYearShort()}"
    }

    fun getExpirationYearShort() : String {
        // Takes the characters at indexes 2 and 3, so it expects a four-digit year; a string
        // shorter than four characters throws StringIndexOutOfBoundsException.
        return cardExpirationYear.substring(2,4)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
