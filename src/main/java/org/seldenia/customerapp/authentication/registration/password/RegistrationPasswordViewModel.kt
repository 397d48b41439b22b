/*
 * Runs the password step of registration. The typed passwords live in SavedStateHandle, so they
 * survive process recreation and are restored by initialize. Submit is enabled only when both
 * entries are valid for the username and equal. Mismatch errors are raised only when the keyboard
 * hides or a field loses focus, not while typing. createAccount calls the repository in
 * viewModelScope and publishes loading and result events. initialize must run first because the
 * registration fields are lateinit.
 */
package org.seldenia.customerapp.authentication.registration.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.session.Result as Result2
import app.analytics.AmplitudeAnalytics
import app.prefs.AppPreferences
import app.repository.providers.UserRepositoryBridge
import app.listeners.EventDispatcher as AnalyticsHandler
import app.ui.KeyboardStateListener
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.authentication.RegistrationFields

class RegistrationPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val userRepository: UserRepositoryBridge,
    private val validator: FieldValidator,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    companion object {
        private const val PASSWORD = "password"
        private const val CONFIRM_PASSWORD = "confirm_password"
    }

    /**
     * Set by initialize; isPasswordValid and createAccount throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var registrationFields: RegistrationFields
    /**
     * Read from saved state on every access, so an unset field shows up as an empty string.
     */
    val passwords: Pair<String, String> get() = this.getPassword() to this.getConfirmPassword()

    /**
     * Seeded with false so the submit button starts disabled until updateSubmitState runs.
     */
    private val mutableCanSubmit = MutableLiveData<Event<Boolean>>(Event(false))
    val canSubmit = mutableCanSubmit.distinctUntilChanged()

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading = mutableLoading.distinctUntilChanged()

    private val mutableResult = MutableLiveData<Event<RegistrationPasswordResult>>()
    val result = mutableResult.distinctUntilChanged()

    private val mutableError = MutableLiveData<Event<PasswordValidationError>>()
    val error = mutableError.distinctUntilChanged()

    /**
     * The keyboard appearing is ignored; the match check runs only when it hides.
     */
    val validationCallback = KeyboardStateListener { isVisible ->
        if (isVisible) return@KeyboardStateListener
        checkPasswordsMatch()
    }

    private fun getConfirmPassword(): String {
        // An absent key yields an empty string, which checkPasswordsMatch treats as "not entered
        // yet".
        return (savedStateHandle.get(CONFIRM_PASSWORD) ?: "")
    }

    private fun getPassword(): String {
        return (savedStateHandle.get(PASSWORD) ?: "")
    }

    /**
     * Validity depends on the username too, so the same password can pass for one user and fail
     * for another.
     */
    private fun isPasswordValid(pw: String) = validator.isValidPassword(
        username = registrationFields.username,
        password = pw
    )

    private fun saveConfirmPassword(confirm: String) {
        savedStateHandle[CONFIRM_PASSWORD] = confirm
    }

    private fun savePassword(pw: String) {
        savedStateHandle[PASSWORD] = pw
    }

    // When the user is in the middle of inputting their passwords
    // they shouldn't be bothered by error messages from us
    // however when it become inactive and they're looking at the form,
    // if anything is invalid they should see a prompt
    private fun checkPasswordsMatch() {
        val password = this.getPassword()
        // An empty field means the user hasn't finished, so no error is raised. Nothing is emitted
        // when the fields match, so an earlier mismatch event stays as the latest value.
        if (password.isEmpty()) return
        val confirm = this.getConfirmPassword()
        if (confirm.isEmpty()) return
        // For example, "abc1" and "abc2" emit PasswordMismatch.
        if (password != confirm) {
            mutableError.value = Event(PasswordValidationError.PasswordMismatch)
        }
    }

    fun initialize(registrationFields: RegistrationFields) {
        this.registrationFields = registrationFields
        // recover any previously saved state
        this.updateSubmitState(
            password = this.getPassword(),
            confirmPassword = this.getConfirmPassword()
        )
        // report the screen view
        analyticsHandler.reportScreen(
            screenName = Screen.Registration.screenName,
            screenClass = "Password Registration"
        )
    }

    fun onPasswordFocusLost(value: Boolean) {
        // The flag is the focus state; the check runs only on losing focus.
        if (value) return
        checkPasswordsMatch()
    }

    fun updateSubmitState(password: String, confirmPassword: String) {
        // update previously checkpointed password strings
        savePassword(password)
        saveConfirmPassword(confirmPassword)
        // if both password and confirmed version are an exact match
        // and are formatted correctly we can enable the submit button
        mutableCanSubmit.value =
            Event(isPasswordValid(password) && isPasswordValid(confirmPassword) && (password == confirmPassword))
    }

    fun createAccount(password: String) {
        // This writes into the shared RegistrationFields object that the repository then sends.
        registrationFields.password = password
        viewModelScope.launch {
            // Loading is published before the suspending register call, on the main thread that
            // viewModelScope uses.
            mutableLoading.value = Event(true)
            val result = userRepository.register(registrationFields)
            when (result) {
                is Result2.Success<*> -> {
                    // The success body is expected to be a Person; any other type throws
                    // ClassCastException here.
                    val user = (result.body as Person)
                    // report the completed sign-up
                    analyticsHandler.dispatchEvent(AmplitudeAnalytics.signUpCompleted())
                    mutableResult.value = Event(
                        RegistrationPasswordResult.Success(
                            user.userName, password
                        )
                    )
                }
                is Result2.Failure -> {
                    result.error
                    mutableResult.value = Event(RegistrationPasswordResult.Failure())
                    // Loading goes back to false only in this branch, while the success branch
                    // leaves it true.
                    mutableLoading.value = Event(false)
                }
            }
        }
    }
}
