/*
 * The two outcomes a threshold save reports to the screen.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

sealed class NotificationEvent {
    object Success : NotificationEvent()
    object Failure : NotificationEvent()
}
