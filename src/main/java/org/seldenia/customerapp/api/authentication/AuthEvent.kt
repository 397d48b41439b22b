package org.seldenia.customerapp.api.authentication

/**
 * Events used by [AuthManager] to communicate with the UI.
 */
sealed class AuthEvent {

    /** Auth Success event. */
    object Success : AuthEvent()

    /** User cancelled flow, Auth request was not completed. */
    object UserCancelled : AuthEvent()

    /** Generic error event. */
    object GenericError : AuthEvent()

    /** Password Reset event. */
    object PasswordReset : AuthEvent()

    /** Already Signed In event.*/
    object AlreadySignedIn : AuthEvent()
}
