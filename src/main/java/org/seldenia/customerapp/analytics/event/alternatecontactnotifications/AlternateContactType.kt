/*
 * Analytics string values for the two alternate contact channels, email and SMS.
 */
package org.seldenia.customerapp.analytics.event.alternatecontactnotifications

enum class AlternateContactType(val value: String) {
    EMAIL("email"),
    SMS("sms")
}
