/*
 * Lists the consumption periods; each value string matches its constant name.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

enum class ConsumptionTimeSpan(val value: String) {
    Daily("Daily"),
    Weekly("Weekly"),
    Monthly("Monthly")
}
