/*
 * Outcome of a password change: a single success or failure object.
 */
package org.seldenia.customerapp.account.profile.updatepassword

sealed class PasswordUpdateResult {
    object Success : PasswordUpdateResult()
    object Failure : PasswordUpdateResult()
}
