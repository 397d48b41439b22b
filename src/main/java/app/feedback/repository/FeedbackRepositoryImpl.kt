/*
 * Implements the feedback repository by handing all nine survey and contact fields straight to the
 * API in the same order.
 */
package app.feedback.repository

import org.seldenia.customerapp.repository.repositories.feedback.FeedbackRepositoryApi

internal class FeedbackRepositoryImpl(
    private val api: FeedbackRepositoryApi
) : FeedbackRepository {

    /**
     * The return type is inferred from api.submitFeedback, so whatever that call returns or throws
     * reaches the caller unchanged.
     */
    override suspend fun submitFeedback(
        feedbackReason: String,
        feedbackReasonSpecific: String,
        feedbackSatisfaction: String,
        feedbackRate: String,
        feedbackRecommendCorp: String,
        feedbackTypeOfServices: String,
        feedbackUserEmail: String,
        feedbackUserFullName: String,
        feedbackUserPhone: String
    ) = api.submitFeedback(
        feedbackReason,
        feedbackReasonSpecific,
        feedbackSatisfaction,
        feedbackRate,
        feedbackRecommendCorp,
        feedbackTypeOfServices,
        feedbackUserEmail,
        feedbackUserFullName,
        feedbackUserPhone
    )
}
