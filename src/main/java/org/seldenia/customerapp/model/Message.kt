/*
 * Represents a message tied to a bill, parcelled as four strings in a fixed order, and classifies
 * it by its code. Both checks compare the whole code for exact equality against small fixed lists.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val id: String,
    val bill: String,
    val code: String,
    val message: String
) : Parcelable {
    companion object {
        private val NOT_CODES = listOf("NOT1", "NOT2", "NOT3")
        private val REMINDER_CODES = listOf("RMND")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel) =
                Message(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }

    /**
     * True only for the three listed codes; case and surrounding text must match exactly, so
     * "not1" or "NOT1 " gives false.
     */
    val isNotification get() = code in NOT_CODES

    val isReminder get() = code in REMINDER_CODES

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(bill)
        dest.writeString(code)
        dest.writeString(message)
    }
}
