/*
 * Holds a pending autopay choice, an Action plus an optional new BankInfo, so that it can be
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: the action name, a 1 or 0 presence flag, then the BankInfo fields only when
 * present.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.autopay

import android.os.Parcel
import android.os.Parcelable
import org.seldenia.customerapp.account.model.BankInfo

class AutoPayPendingPaymentInfo(
    val action: Action,
    val newBankInfo: BankInfo?
) : Parcelable {
    enum class Action {
        Update,
        Unenroll;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPayPendingPaymentInfo) return false

        if (action != other.action) return false
        if (newBankInfo != other.newBankInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // A null bank info adds 0, so two instances with the same action and no bank info hash
        // equally.
        result = 31 * result + (newBankInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoPayPendingPaymentInfo(action=$action, newBankInfo=$newBankInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by enum name, so valueOf on the reading side throws if a constant has been
        // renamed since the parcel was written.
        dest.writeString(action.name)

        if (newBankInfo != null) {
            dest.writeInt(1)
            newBankInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AutoPayPendingPaymentInfo> {
        override fun createFromParcel(parcel: Parcel): AutoPayPendingPaymentInfo {
            return AutoPayPendingPaymentInfo(
                Action.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BankInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AutoPayPendingPaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
