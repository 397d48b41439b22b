/*
 * Sign-up method strings; value is private, so only this enum can read it.
 */
package org.seldenia.customerapp.analytics.event.newcustomerlink

enum class SignupMethod(private val value: String) {
    WEBSITE("website"),
    PHONE("phone")
}
