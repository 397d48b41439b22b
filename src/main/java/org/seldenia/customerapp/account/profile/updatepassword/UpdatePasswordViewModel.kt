/*
 * Backs a password change screen: it checks the typed passwords, sends the new password through
 * the user repository and reports back through LiveData values wrapped in Event. The person is
 * loaded once at creation, and its user name feeds validation. The text-change handlers post
 * mismatch errors, and validatePasswords posts the validator's verdict. onSavePassword drives the
 * loading flag and the final result.
 */
package org.seldenia.customerapp.account.profile.updatepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.authentication.registration.password.PasswordValidationError
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.account.session.AccountSession
import app.account.session.Result as ApiResult
import app.repository.providers.UserRepositoryBridge
import app.util2.FieldValidator

class UpdatePasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountSession: AccountSession,
    private val fieldValidator: FieldValidator,
    private val userRepository: UserRepositoryBridge,
    private val personRepository: PersonRepository
) : ViewModel() {
    private val mutableMismatch = MutableLiveData<Event<Boolean>>(Event(false))
    /**
     * Starts at Event(false). distinctUntilChanged drops a new value only when it equals the last
     * one, which depends on how Event defines equality.
     */
    val mismatch: LiveData<Event<Boolean>> = mutableMismatch.distinctUntilChanged()

    private val mutableErrors = MutableLiveData<Event<PasswordValidationError>>()
    val errors: LiveData<Event<PasswordValidationError>> = mutableErrors

    private val mutableResult = MutableLiveData<Event<PasswordUpdateResult>>()
    val result: LiveData<Event<PasswordUpdateResult>> = mutableResult.distinctUntilChanged()

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading

    /**
     * Set only when getPerson returns non-null. Until then, any read, such as the one in
     * validatePasswords, throws UninitializedPropertyAccessException.
     */
    lateinit var person: Person

    init {
        viewModelScope.launch {
            val person = personRepository.getPerson()
            person?.let {
                this@UpdatePasswordViewModel.person = it
            }
        }
    }

    /**
     * Posts to errors, not to mismatch, and only when both fields are filled and differ. For
     * example, "abc" and "abd" post PasswordMismatch, while "" and "abd" or two equal strings post
     * nothing, so this method never clears an earlier error.
     */
    private fun showMismatchIfDifferent(currentPassword: String, confirmPassword: String) {
        if (currentPassword.isEmpty()) return
        if (confirmPassword.isEmpty()) return
        if (currentPassword != confirmPassword) {
            mutableErrors.value = Event(PasswordValidationError.PasswordMismatch)
        }
    }

    fun onPasswordTextChanged(
        password: String, confirmPassword: String, isPersonEmpty: Boolean
    ) {
        if (isPersonEmpty) return
        showMismatchIfDifferent(password, confirmPassword)
    }

    /**
     * Runs the same check as onPasswordTextChanged, but isPersonEmpty comes first here, so callers
     * must follow each signature's own parameter order.
     */
    fun onConfirmTextChanged(
        isPersonEmpty: Boolean, password: String, confirmPassword: String
    ) {
        if (isPersonEmpty) return
        showMismatchIfDifferent(password, confirmPassword)
    }

    fun onSavePassword(newPassword: String) {
        viewModelScope.launch {
            // The loading flag is cleared only on the two failure paths below.
            mutableLoading.value = Event(true)
            // With no account setup, a failure result is sent and loading is cleared.
            val parcelableAccountSetup = accountSession.accountSetup ?: run {
                mutableResult.value = Event(PasswordUpdateResult.Failure)
                mutableLoading.value = Event(false)
                return@launch
            }
            // The new password is sent together with the session's account setup, and any Success
            // posts the success result.
            when (userRepository.updateAccountType(parcelableAccountSetup, newPassword)) {
                is ApiResult.Success<*> -> {
                    mutableResult.value = Event(PasswordUpdateResult.Success)
                }
                is ApiResult.Failure -> {
                    mutableResult.value = Event(PasswordUpdateResult.Failure)
                    mutableLoading.value = Event(false)
                }
            }
        }
    }

    fun validatePasswords(
        password: String,
        confirmPassword: String
    ) {
        // Needs person to be loaded first. The validator's Boolean is posted to mismatch
        // unchanged.
        val validationResult = fieldValidator.isValidPasswordChange(
            person.userName, password, confirmPassword
        )
        mutableMismatch.value = Event(validationResult)
    }
}
