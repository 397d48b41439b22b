/*
 * Password form errors the registration view model can publish; it emits PasswordMismatch after
 * both fields are filled and differ.
 */
package org.seldenia.customerapp.authentication.registration.password

sealed class PasswordValidationError {
    object PasswordMismatch : PasswordValidationError()
    object PasswordEmpty : PasswordValidationError()
    object PasswordInvalid : PasswordValidationError()
}
