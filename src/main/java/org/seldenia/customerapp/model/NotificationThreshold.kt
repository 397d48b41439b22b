/*
 * Describes one notification threshold for a service point and person, parcelled field by field in
 * the order CREATOR reads them back. Its helper properties interpret the free-text type and period
 * fields by exact, case-sensitive string comparison.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationThreshold(
    val id: String,
    val servicePointId: String,
    val serviceDescription: String,
    val timePeriod: String,
    val value: Double,
    val thresholdType: String,
    val personId: String,
    val utilityType: String,
    val active: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationThreshold> {
            override fun createFromParcel(parcel: Parcel) =
                NotificationThreshold(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<NotificationThreshold?>(size)
        }
    }

    /**
     * Any thresholdType other than exactly "Cost" gives false, including "cost".
     */
    val isCost get() = thresholdType == "Cost"

    /**
     * The three period checks exclude one another, and a timePeriod other than Daily, Weekly or
     * Monthly makes all three false.
     */
    val isDaily get() = timePeriod == "Daily"

    val isMonthly get() = timePeriod == "Monthly"

    val isWeekly get() = timePeriod == "Weekly"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(servicePointId)
        dest.writeString(serviceDescription)
        dest.writeString(timePeriod)
        dest.writeDouble(value)
        dest.writeString(thresholdType)
        dest.writeString(personId)
        dest.writeString(utilityType)
        // Stored as 1 or 0, and the reader takes any nonzero int as active.
        dest.writeInt(if (active) 1 else 0)
    }
}
