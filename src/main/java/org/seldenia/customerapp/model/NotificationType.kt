/*
 * Holds one notification type with optional email, SMS and push template ids plus display fields,
 * and passes it between Android components as a Parcelable. writeToParcel writes the seven strings
 * in declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together or fields will shift into the wrong properties.
 */
package org.seldenia.customerapp.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationType(
    val id: String,
    val emailTemplateId: String?,
    val smsTemplateId: String?,
    val pushNotificationTemplateId: String?,
    val value: String?,
    val displayValue: String?,
    val groupName: String?
) : Parcelable {
    /**
     * Only id is non-null-asserted, so a null in the first slot throws while reading; the other
     * six slots may carry null and restore it as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(emailTemplateId)
        dest.writeString(smsTemplateId)
        dest.writeString(pushNotificationTemplateId)
        dest.writeString(value)
        dest.writeString(displayValue)
        dest.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationType> {
            override fun createFromParcel(parcel: Parcel): NotificationType {
                return NotificationType(parcel)
            }

            override fun newArray(size: Int): Array<NotificationType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
