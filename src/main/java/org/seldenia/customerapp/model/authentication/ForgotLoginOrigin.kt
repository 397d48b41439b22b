package org.seldenia.customerapp.model.authentication

/**
 * The origin of a "forgot username/password" action, if any.
 */
enum class ForgotLoginOrigin {
    /**
     * The action was initiated from the "forgot password" workflow.
     */
    ForgotPassword,

    /**
     * The action was initiated from the "forgot username" workflow.
     */
    ForgotUsername
}
