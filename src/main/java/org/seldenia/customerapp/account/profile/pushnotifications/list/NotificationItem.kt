/*
 * Parcelable row model for one notification, where enabled and groupName are var, so a row can
 * change after it is created.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationItem(
    val id: String,
    val displayName: String,
    val value: String,
    var enabled: Boolean,
    var groupName: String
) : Parcelable
