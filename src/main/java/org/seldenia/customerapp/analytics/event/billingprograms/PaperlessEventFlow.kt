/*
 * Analytics string values naming which flow a paperless event came from.
 */
package org.seldenia.customerapp.analytics.event.billingprograms

enum class PaperlessEventFlow(val value: String) {
    PAYMENT_PROGRAMS("payment_programs"),
    MAILING_PREFERENCES("mailing_preference")
}
