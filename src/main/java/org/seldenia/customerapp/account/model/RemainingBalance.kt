/*
 * Wraps a BillingAccount with optional new bank details and lets both pass through an Android
 * Parcel. The optional BankInfo is stored as an int flag, followed, only when the flag is 1, by
 * BankInfo's own three strings. The reader checks the flag to know whether to read them.
 */
package org.seldenia.customerapp.account.model

import android.os.Parcel
import android.os.Parcelable
import org.seldenia.customerapp.model.BillingAccount

class RemainingBalance(val account: BillingAccount,
                       val newBankInfo: BankInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(account, flags)
        // Without this flag, createFromParcel could not tell whether any BankInfo strings follow
        // the account.
        if(newBankInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            newBankInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainingBalance) return false

        if (account != other.account) return false
        if (newBankInfo != other.newBankInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        // A null newBankInfo adds 0, so two balances with the same account and no bank info hash
        // alike, as equals requires.
        result = 31 * result + (newBankInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemainingBalance(account=$account, newBankInfo=$newBankInfo)"
    }

    companion object CREATOR : Parcelable.Creator<RemainingBalance> {
        override fun createFromParcel(parcel: Parcel): RemainingBalance {
            // The !! throws if the parcel yields a null account.
            return RemainingBalance(
                parcel.readParcelable<BillingAccount>(RemainingBalance::class.java.classLoader)!!,
                parcel.readInt().run {
                    // Any flag other than 0 counts as present. For example, flag 1 makes
                    // BankInfo.createFromParcel read the next three strings.
                    if(equals(0)) {
                        null
                    } else {
                        BankInfo.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RemainingBalance?> {
            return arrayOfNulls(size)
        }
    }
}
