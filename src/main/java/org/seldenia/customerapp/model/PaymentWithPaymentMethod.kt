/*
 * Carries the chosen payment method id with the payment amount and an optional donation, and makes
 * them Parcelable so they can be passed between Android components.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentWithPaymentMethod(
                                    val paymentMethodId: String,
                                    val paymentAmount: Double,
                                    val donationAmount: Double?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethodId)
        dest.writeDouble(paymentAmount)
        // Writing 0 alone when there is no donation, or 1 followed by the value, keeps the layout
        // in step with the constructor; a donation of 5.0 is written as 1 and then 5.0.
        if(donationAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(donationAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentWithPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentWithPaymentMethod {
                return PaymentWithPaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentWithPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
