/*
 * Holds three strings that describe a payment method, compares instances by value over all three,
 * and lets them pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * use the same field order: type, routing number, then account number.
 */
package org.seldenia.customerapp.account.model

import android.os.Parcel
import android.os.Parcelable

class BankInfo(val newPaymentType: String, val newRoutingNumber: String, val newBankAccountNumber: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newPaymentType)
        parcel.writeString(newRoutingNumber)
        parcel.writeString(newBankAccountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankInfo) return false

        if (newPaymentType != other.newPaymentType) return false
        if (newRoutingNumber != other.newRoutingNumber) return false
        if (newBankAccountNumber != other.newBankAccountNumber) return false

        return true
    }

    /**
     * Folds in each field's hash with multiplier 31, so objects that equals treats as equal also
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = newPaymentType.hashCode()
        result = 31 * result + newRoutingNumber.hashCode()
        result = 31 * result + newBankAccountNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankInfo(newPaymentType=$newPaymentType, newRoutingNumber=$newRoutingNumber, newBankAccountNumber=$newBankAccountNumber)"
    }


    /**
     * Reads the strings back in the order writeToParcel wrote them. Each !! throws if the parcel
     * holds null there.
     */
    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

}
