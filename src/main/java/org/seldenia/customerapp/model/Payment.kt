/*
 * Models one payment with its status code, amount, date and attached characteristics, and derives
 * status flags by comparing statusCode with the PaymentStatus codes. cancel returns a changed
 * copy, because every property is val. Parcel writing and reading follow the same field order,
 * with characteristics written as a count followed by each element.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

data class Payment(
        val id: String,
        val status: String,
        val amount: Double,
        val date: Date,
        val source: String,
        val statusCode: Int,
        val characteristics: List<Characteristic>,
        val account: String,
        val canceled: Boolean,
        val displayName: String
) : Parcelable {

    enum class PaymentStatus(val statusCode: Int) {
        Incomplete(10),
        FutureWebPayment(15),
        Error(20),
        Freezable(30),
        Frozen(40),
        Complete(50),
        Canceled(60);
    }

    val isComplete: Boolean
        get() = statusCode == PaymentStatus.Complete.statusCode

    val isStatusCanceled: Boolean
        get() = statusCode == PaymentStatus.Canceled.statusCode

    val isError: Boolean
        get() = statusCode == PaymentStatus.Error.statusCode

    /**
     * Defined by exclusion, so every code except 50, 60 and 20 counts as pending, including
     * Incomplete, FutureWebPayment, Freezable, Frozen and any code not listed in PaymentStatus.
     */
    val isPending: Boolean
        get() = !isComplete && !isStatusCanceled && !isError

    val isFutureWebPayment: Boolean
        get() = statusCode == PaymentStatus.FutureWebPayment.statusCode

    /**
     * Only a future web payment can be due today; both dates are read through Calendar in the
     * device's default time zone.
     */
    val isDueToday: Boolean
        get() {
            val cal = Calendar.getInstance()
            cal.time = Date()
            val provided = Calendar.getInstance()
            provided.time = date
            // Day of year and year must both match today's for the payment to be due today.
            return isFutureWebPayment && cal[Calendar.DAY_OF_YEAR] == provided[Calendar.DAY_OF_YEAR] && cal[Calendar.YEAR] == provided[Calendar.YEAR]
        }

    /**
     * Sets statusCode, status text and canceled together so that isStatusCanceled and canceled
     * agree on the returned copy, while the receiver stays unchanged.
     */
    fun cancel(): Payment {
        return copy(
                statusCode = PaymentStatus.Canceled.statusCode,
                status = "Canceled",
                canceled = true
        )
    }

    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            status = parcel.readString()!!,
            amount = parcel.readDouble(),
            date = parcel.readSerializable() as Date,
            source = parcel.readString()!!,
            statusCode = parcel.readInt(),
            characteristics = ArrayList<Characteristic>().apply {
                // Reads the count that writeToParcel put first, then that many Characteristic
                // entries through its CREATOR; a count of 0 gives an empty list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Characteristic.CREATOR.createFromParcel(parcel))
                }
            },
            account = parcel.readString()!!,
            canceled = parcel.readInt() != 0,
            displayName = parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status)
        dest.writeDouble(amount)
        // The date is sent with writeSerializable and cast back to Date when read, so this slot
        // must stay in the same position on both sides.
        dest.writeSerializable(date)
        dest.writeString(source)
        dest.writeInt(statusCode)
        dest.writeInt(characteristics.size)
        characteristics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(account)
        dest.writeInt(if (canceled) 1 else 0)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(parcel)
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
