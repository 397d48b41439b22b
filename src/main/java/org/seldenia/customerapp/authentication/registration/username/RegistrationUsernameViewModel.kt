/*
 * Username step of registration. The username and its confirmation are mirrored into the
 * SavedStateHandle on every edit, so they survive process death and can be restored into the
 * fields. Each edit recomputes whether submitting is allowed. A mismatch is flagged only when the
 * confirmation loses focus with both values non-empty. checkUsername disables submitting and calls
 * the repository. The outcome is sent out either as the accepted name or as an error string
 * resource, after which the submit state is recomputed from the saved values.
 */
package org.seldenia.customerapp.authentication.registration.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.session.Result as Result2
import app.listeners.EventDispatcher
import app.repository.providers.UserRepositoryBridge
import app.util2.FieldValidator
import kotlinx.coroutines.launch
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.error.UsernameUnavailableException

/**
 * Username step of registration: keeps the username and its confirmation in the SavedStateHandle,
 * enables submitting once both match and are valid, and checks with the server that the name is
 * free.
 */
class RegistrationUsernameViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepositoryBridge,
    private val validator: FieldValidator,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * These are the SavedStateHandle keys for the two fields.
     */
    companion object {
        private const val USERNAME = "username"
        private const val CONFIRM_USERNAME = "confirm_username"
    }

    /**
     * Read fresh from saved state on each access, with "" for anything never stored.
     */
    val usernames: Pair<String, String> get() = getUsername() to getConfirmUsername()

    /**
     * Submitting starts disabled, until initialize or an edit computes the real state.
     */
    private val mutableCanSubmit = MutableLiveData(Event(false))
    val canSubmit: LiveData<Event<Boolean>> = mutableCanSubmit.distinctUntilChanged()

    /**
     * Loading and submit state are both passed through distinctUntilChanged. The accepted name and
     * the error streams are not.
     */
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading.distinctUntilChanged()

    private val mutableAcceptedUsername = MutableLiveData<Event<String>>()
    val acceptedUsername: LiveData<Event<String>> = mutableAcceptedUsername

    private val mutableUsernameError = MutableLiveData<Event<Int>>()
    val usernameError: LiveData<Event<Int>> = mutableUsernameError

    private val mutableConfirmError = MutableLiveData<Event<Int>>()
    val confirmError: LiveData<Event<Int>> = mutableConfirmError

    private fun getUsername(): String = savedStateHandle.get<String>(USERNAME).orEmpty()

    private fun getConfirmUsername(): String = savedStateHandle.get<String>(CONFIRM_USERNAME).orEmpty()

    /**
     * This recomputes the submit state from the saved values, so a restored valid pair enables the
     * button again. It also reports the screen to analytics.
     */
    fun initialize() {
        updateSubmitState(getUsername(), getConfirmUsername())
        analyticsHandler.reportScreen(Screen.Registration.screenName, "Username Registration")
    }

    /**
     * Both values are saved before validation, so saved state always matches the last texts that
     * were checked.
     */
    fun updateSubmitState(username: String, confirmUsername: String) {
        savedStateHandle[USERNAME] = username
        savedStateHandle[CONFIRM_USERNAME] = confirmUsername
        mutableCanSubmit.value = Event(validator.isValidUsernamePair(username, confirmUsername))
    }

    fun onConfirmFocusChanged(hasFocus: Boolean) {
        // Only losing focus is handled.
        if (hasFocus) return
        val username = getUsername()
        val confirm = getConfirmUsername()
        // An empty value never gets a mismatch error. For example, "anna" with "" stays silent,
        // while "anna" with "ana" shows username_does_not_match. Matching values clear nothing
        // here.
        if (username.isEmpty() || confirm.isEmpty()) return
        if (username != confirm) {
            mutableConfirmError.value = Event(R.string.username_does_not_match)
        }
    }

    fun checkUsername(username: String) {
        // Submitting is disabled before the request starts, so the button cannot send a second
        // check while this one runs.
        mutableCanSubmit.value = Event(false)
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            // Any Success counts as acceptance, whatever it carries, and the name passed in is the
            // one emitted.
            when (val result = userRepository.resendCode(username)) {
                is Result2.Success<*> -> mutableAcceptedUsername.value = Event(username)
                is Result2.Failure -> {
                    // UsernameUnavailableException maps to username_exists. Every other failure
                    // maps to create_username_error.
                    mutableUsernameError.value = Event(
                        if (result.error is UsernameUnavailableException) {
                            R.string.username_exists
                        } else {
                            R.string.create_username_error
                        }
                    )
                    // After a failure, submitting is re-enabled if the saved pair is still valid.
                    updateSubmitState(getUsername(), getConfirmUsername())
                }
            }
            // The spinner is turned off after either branch returns.
            mutableLoading.value = Event(false)
        }
    }
}
