/*
 * Wraps a string-to-boolean map in a Parcelable so it can travel as a navigation argument.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationIdEnabledMapParameter(val map: Map<String, Boolean>) : Parcelable
