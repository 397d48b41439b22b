/*
 * Contract for user account operations in Kotlin suspend-function form. Each method takes a
 * Continuation last and returns Object: either the operation's result or the coroutine-suspended
 * marker when the call pauses.
 */
package app.repository.providers;

import app.model.User;

import org.seldenia.customerapp.model.authentication.RegistrationFields;

import kotlin.coroutines.Continuation;

public interface UserRepositoryBridge {
    Object signIn(String identifier, Continuation continuation);

    Object register(RegistrationFields fields, Continuation continuation);

    Object changePassword(String oldPassword, String newPassword, Continuation continuation);

    Object requestPasswordReset(String phone, Continuation continuation);

    Object verifyCode(String code, Continuation continuation);

    Object resendCode(String phone, Continuation continuation);

    Object updateAccountType(User user, String accountType, Continuation continuation);

    /**
     * createAccount takes a postal address, while updateProfile below takes a phone number in that
     * position.
     */
    Object createAccount(String firstName, String lastName, String email, String address, Continuation continuation);

    Object updateProfile(String firstName, String lastName, String email, String phone, Continuation continuation);

    Object submitRegistration(String permitsCode, String email, String number, String operationsCode, Continuation continuation);

    Object logout(Continuation continuation);
}
