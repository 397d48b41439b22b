/*
 * Analytics string values for the kind of usage alert a customer set.
 */
package org.seldenia.customerapp.analytics.event.usagethreshold

enum class UsageThresholdSetEventType(val value: String) {
    DONT_ALERT_ME("dont_alert_me"),
    USAGE("usage"),
    COST("cost")
}
