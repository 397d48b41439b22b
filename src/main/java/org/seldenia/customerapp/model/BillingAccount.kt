/*
 * Bundles an account with its billing address and its lists of premises, service points, payments,
 * bills and messages, and exposes the first bill's due date and where the billing address comes
 * from. To parcel it, the account is written first, then the address, then each list as a count
 * followed by its entries. createFromParcel reads in exactly that order and hands each entry to
 * its own type's creator. A change to the order on one side must be matched on the other.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class BillingAccount(
    val account: Account,
    var billingAddress: String,
    val premise: List<Premise>,
    val servicePoint: List<ServicePoint>,
    val payment: List<Payment>,
    val bill: List<Bill>,
    val message: List<Message>
): Parcelable {
    // Due date of the first bill, if any
    val firstBillDate get() = bill.getOrNull(0)?.dueDate

    /**
     * billAddressSourceFlag is compared exactly, so any other value, or a different case, makes
     * both isPremise and isPersonal false.
     */
    val isPremise get() = account.billAddressSourceFlag == "PREM"
    val isPersonal get() = account.billAddressSourceFlag == "PER"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // The account is written into the same parcel and is read back first by
            // Account.CREATOR.
            account.writeToParcel(this, flags)
            writeString(billingAddress)
            // A count comes before each list so that the reader knows how many entries to take;
            // two premises write 2 and then two premise records, which are read back by mapping
            // over 0 until 2.
            writeInt(premise.size)
            premise.forEach { m -> m.writeToParcel(this, flags) }
            writeInt(servicePoint.size)
            servicePoint.forEach { m -> m.writeToParcel(this, flags) }
            writeInt(payment.size)
            payment.forEach { m -> m.writeToParcel(this, flags) }
            writeInt(bill.size)
            bill.forEach { m -> m.writeToParcel(this, flags) }
            writeInt(message.size)
            message.forEach { m -> m.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<BillingAccount> {
        override fun createFromParcel(parcel: Parcel): BillingAccount {
            return with (parcel) {
                val account = Account.CREATOR.createFromParcel(parcel)
                val billingAddress = readString()
                val premiseCount = readInt()
                // A count of 0 gives an empty range and so an empty list.
                val premise = (0 until premiseCount).map { Premise.createFromParcel(parcel) }
                val servicePointCount = readInt()
                val servicePoint = (0 until servicePointCount).map { ServicePoint.createFromParcel(parcel) }
                val paymentCount = readInt()
                val payment = (0 until paymentCount).map { Payment.CREATOR.createFromParcel(parcel) }
                val billCount = readInt()
                val bill = (0 until billCount).map { Bill.createFromParcel(parcel) }
                val messageCount = readInt()
                val message = (0 until messageCount).map { Message.CREATOR.createFromParcel(parcel) }
                // By this point every value has been read in the same order it was written.
                BillingAccount(account, billingAddress, premise, servicePoint, payment, bill, message)
            }
        }

        override fun newArray(size: Int): Array<BillingAccount?> = arrayOfNulls(size)
    }
}
