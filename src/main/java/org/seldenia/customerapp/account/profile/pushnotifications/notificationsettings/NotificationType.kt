/*
 * Alert choices, each carrying the label sent to the threshold repository.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

enum class NotificationType(val label: String) {
    COST("Cost"),
    USAGE("Usage"),
    NONE(""),
}
