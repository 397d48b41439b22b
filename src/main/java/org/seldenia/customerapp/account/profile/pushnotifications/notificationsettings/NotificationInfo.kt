/*
 * Holds one notification setting (utility, consumption period, optional threshold, service point,
 * value and description) and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because Parcel reads are
 * positional.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

import android.os.Parcel
import android.os.Parcelable
import org.seldenia.customerapp.model.NotificationThreshold

data class NotificationInfo(
    val utility: Utility,
    val consumptionTimeSpan: ConsumptionTimeSpan,
    val notificationThreshold: NotificationThreshold?,
    val servicePointId: String?,
    val value: Double?,
    val description: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.apply {
            // Enums are written as their name strings and rebuilt through valueOf.
            writeString(utility.name)
            writeString(consumptionTimeSpan.name)
            writeParcelable(notificationThreshold, i)
            writeString(servicePointId)
            // Parcel has no nullable double, so a 0/1 flag comes first: null writes only 0, and
            // 3.5 writes 1 then 3.5.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(value)
            }
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationInfo> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationInfo(
                Utility.valueOf(parcel.readString()!!),
                ConsumptionTimeSpan.valueOf(parcel.readString()!!),
                parcel.readParcelable(NotificationInfo::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!
            )

        override fun newArray(i: Int): Array<NotificationInfo?> = arrayOfNulls(i)
    }
}
