/*
 * Outcome of a feedback submission, which decides the dialog the fragment shows.
 */
package org.seldenia.customerapp.account.profile.appfeedback

enum class SubmitFeedbackState {
    Success,
    Failure
}
