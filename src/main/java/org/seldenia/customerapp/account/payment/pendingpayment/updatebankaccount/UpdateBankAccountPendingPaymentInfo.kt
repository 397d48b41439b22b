/*
 * Carries a chosen Update or Delete action, plus optional new bank details, across Android
 * parcels. writeToParcel writes the action name, then a 0/1 presence flag, then the bank info.
 * InfoCreator reads them back in that same order, so the two sides must change together.
 */
package org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount

import android.os.Parcel
import android.os.Parcelable

import org.seldenia.customerapp.account.model.BankInfo

data class UpdateBankAccountPendingPaymentInfo(
  val action: Action,
  val newBankInfo: BankInfo?
) : Parcelable {
  enum class Action { Update, Delete }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Stored by enum name, so Action.valueOf on the reading side throws if the name no longer
    // matches a constant.
    dest.writeString(action.name)
    // A leading 0/1 marks whether bank info follows
    when (newBankInfo) {
      null -> {
        dest.writeInt(0)
      }
      else -> {
        dest.writeInt(1)
        newBankInfo.writeToParcel(dest, flags)
      }
    }
  }

  class InfoCreator : Parcelable.Creator<UpdateBankAccountPendingPaymentInfo> {
    override fun createFromParcel(parcel: Parcel): UpdateBankAccountPendingPaymentInfo {
      // Reads follow the write order: the name, then the flag, then BankInfo only when the flag is
      // nonzero.
      return UpdateBankAccountPendingPaymentInfo(
        Action.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else BankInfo.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<UpdateBankAccountPendingPaymentInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateBankAccountPendingPaymentInfo> = InfoCreator()
  }
}
