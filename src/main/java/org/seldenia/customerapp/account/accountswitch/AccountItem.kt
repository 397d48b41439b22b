/*
 * Carries an account id and billing address through Bundles as a Parcelable; writeToParcel writes
 * both strings and AccountItemCreator reads them back to rebuild the item.
 */
package org.seldenia.customerapp.account.accountswitch

import android.os.Parcel
import android.os.Parcelable

class AccountItem(private val accountId: String, private val billingAddress: String) : Parcelable {

    fun getAccountId(): String {
        return accountId
    }

    fun getBillingAddress(): String {
        return billingAddress
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(billingAddress)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Parcel looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountItem> = AccountItemCreator()
    }

    class AccountItemCreator : Parcelable.Creator<AccountItem> {
        override fun createFromParcel(parcel: Parcel): AccountItem {
            // Reads follow the write order in writeToParcel, id first and then address; swapping
            // them would mix up the two fields.
            return AccountItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
