/*
 * Sends a feedback form to FeedbackService and reduces the NetworkResult to a Result<Unit>,
 * because the response body is not used.
 */
package org.seldenia.customerapp.repository.repositories.feedback

import app.api.service.FeedbackService
import app.account.session.Result
import org.seldenia.customerapp.api.model.NetworkResult

internal class FeedbackRepositoryApi(
    private val feedbackApi: FeedbackService
) {
    suspend fun submitFeedback(
        completed: String,
        comment: String,
        contact: String,
        deviceName: String,
        deviceVersion: String,
        issue: String,
        reason: String,
        rating: String,
        token: String
    ): Result<Unit> {
        // The nine strings are forwarded by position in the same order as they are declared, so
        // changing the order on either side changes which value lands in which argument.
        return when (val result = feedbackApi.submitFeedback(
            completed,
            comment,
            contact,
            deviceName,
            deviceVersion,
            issue,
            reason,
            rating,
            token
        )) {
            is NetworkResult.Success -> {
                Result.Success(Unit)
            }

            is NetworkResult.Error -> {
                Result.Failure(result.error)
            }

            is NetworkResult.Failure -> {
                // Only the transport Failure is wrapped in a new Exception; an Error already
                // carries its own error value.
                Result.Failure(Exception(result.throwable))
            }
        }
    }
}
