/*
 * Carries a bank account's number, type, holder, bank, routing data, codes, optional start and end
 * dates and comments, and lets it pass through a Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so both must change together.
 * matches tells whether this account has a given number, routing number and type.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BankAccount(
    val id: String,
    val bankAccountNumber: String,
    val bankAccountType: String,
    val holderName: String,
    val bankName: String,
    val routingNumber: String,
    val routingTypeCode: String,
    val tenderTypeCode: String,
    val autoPaySourceCode: String,
    val selectPay: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val comments: String,
    val account: String
): Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here defines the parcel layout; adding or moving a write without the same change
     * in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(id)
            writeString(bankAccountNumber)
            writeString(bankAccountType)
            writeString(holderName)
            writeString(bankName)
            writeString(routingNumber)
            writeString(routingTypeCode)
            writeString(tenderTypeCode)
            writeString(autoPaySourceCode)
            // The flag is stored as an int, true as 1 and false as 0; the reader treats any
            // nonzero value as true.
            writeInt(if (selectPay) 1 else 0)
            // Dates go through Java serialization, so a null start or end date is read back as
            // null.
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeString(comments)
            writeString(account)
        }
    }

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount {
            return with (parcel) {
                BankAccount(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
    }

    /**
     * All three values must be exactly equal; id, holder, bank name, codes, dates and comments are
     * not compared.
     */
    fun matches(bankAccountNumber: String, routingNumber: String, bankAccountType: String): Boolean {
        return this.bankAccountNumber == bankAccountNumber &&
            this.routingNumber == routingNumber &&
            this.bankAccountType == bankAccountType
    }
}
