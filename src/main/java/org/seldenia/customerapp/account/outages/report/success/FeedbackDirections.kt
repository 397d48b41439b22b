/*
 * Builds an argument-free navigation action to the app feedback destination, which the success
 * screen opens from its prompt.
 */
package org.seldenia.customerapp.account.outages.report.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.seldenia.customerapp.R

sealed class FeedbackDirections {
    companion object {
        fun actionToFeedback(): NavDirections = ActionOnlyNavDirections(
            R.id.to_app_feedback,
        )
    }
}
