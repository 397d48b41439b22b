/*
 * Analytics string values recording where feedback was entered, profile or popup.
 */
package org.seldenia.customerapp.analytics.event.feedback

enum class FeedbackEntry(val value: String) {
    PROFILE("profile"),
    POPUP("popup")
}
