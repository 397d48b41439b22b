/*
 * Utility kinds, whose short labels are sent when a threshold is created.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

enum class Utility(val label: String) {
    Electric("E"),
    Gas("G"),
    Water("W")
}
