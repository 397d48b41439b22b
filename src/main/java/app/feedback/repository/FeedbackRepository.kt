/*
 * Suspending contract for submitting feedback with user, account, device and app details; success
 * is a Result of Unit, so it carries no value.
 */
package app.feedback.repository

import app.account.session.Result

interface FeedbackRepository {
    suspend fun submitFeedback(
        name: String,
        userEmail: String,
        accountNumber: String,
        uid: String,
        device: String,
        appVersion: String,
        category: String,
        details: String,
        optionalItems: String
    ): Result<Unit>
}
