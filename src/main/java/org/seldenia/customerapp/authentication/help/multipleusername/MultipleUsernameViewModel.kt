/*
 * Keeps the multiple-username form's account number, zip code and ID number in the
 * SavedStateHandle and decides when the form may be submitted. start must be called first: it
 * records the email and origin, validates any saved values and reports the screen to analytics.
 * validateFields saves each edit and recomputes submitEnabled. submit sends the saved values to
 * the repository, choosing the call by origin. launchRequest drives the loading flag, the submit
 * button and the state LiveData around that request, and maps success or failure to a
 * MultipleUsernameHelpTarget.
 */
package org.seldenia.customerapp.authentication.help.multipleusername

import analytics.AnalyticsEvent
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin
import recovery.RecoveryFlowProvider

/**
 * ViewModel handling validation and submission when multiple user accounts share identifiers.
 */
class MultipleUsernameViewModel @AssistedInject constructor(
    @Assisted private val handle: SavedStateHandle,
    private val userRepository: UserRepositoryBridge,
    private val validator: FieldValidator,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * Set only by start; calling submit before start throws UninitializedPropertyAccessException.
     */
    private lateinit var emailAddress: String

    private lateinit var from: ForgotLoginOrigin

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading = _loading.distinctUntilChanged()

    /**
     * Starts disabled until validateFields finds all three values valid.
     */
    private val _submitEnabled = MutableLiveData(Event(false))
    val submitEnabled: LiveData<Event<Boolean>> = _submitEnabled.distinctUntilChanged()

    private val _state = MutableLiveData<Event<MultipleUsernameHelpTarget>>()
    val state: LiveData<Event<MultipleUsernameHelpTarget>> = _state

    fun validateFields(accountNumber: String, zipCode: String, idNumber: String) {
        // Values are saved before checking so they persist in the handle even when invalid, and
        // submit reads them from there.
        saveAccountNumber(accountNumber)
        saveZipCode(zipCode)
        saveIdNumber(idNumber)

        // && stops at the first failure; for example, an invalid account number skips the zip and
        // ID checks entirely.
        val isFormValid = validator.isValidAccountNumber(accountNumber) &&
            validator.isValidZipCode(zipCode) &&
            validator.isValidIdNumber(idNumber)

        _submitEnabled.value = Event(isFormValid)
    }

    fun getSavedCredentials(): Triple<String, String, String> = Triple(
        getSavedAccountNumber(), getSavedZipCode(), getSavedIdNumber()
    )

    fun start(emailAddress: String, from: ForgotLoginOrigin) {
        this.emailAddress = emailAddress
        this.from = from

        // Restores the button state from values saved before a recreation; missing keys read as
        // empty strings.
        validateFields(getSavedAccountNumber(), getSavedZipCode(), getSavedIdNumber())

        // Any origin other than ForgotPassword, including ForgotUsername, is reported as the
        // forgot-username screen.
        val (screen, screenName) = if (from == ForgotLoginOrigin.ForgotPassword) {
            Screen.ResetPassword to "Reset Password Multiple Usernames"
        } else {
            Screen.ForgotUsername to "Forgot Username Multiple Usernames"
        }

        analyticsHandler.reportScreen(screen.screenName, screenName)
    }

    fun submit() {
        // ForgotUsername calls submitRegistration and every other origin calls createAccount; both
        // send the saved handle values, not the fields' current text.
        if (from == ForgotLoginOrigin.ForgotUsername) {
            launchRequest {
                userRepository.submitRegistration(
                    emailAddress,
                    getSavedAccountNumber(),
                    getSavedZipCode(),
                    getSavedIdNumber()
                )
            }
        } else {
            launchRequest {
                userRepository.createAccount(
                    emailAddress,
                    getSavedAccountNumber(),
                    getSavedZipCode(),
                    getSavedIdNumber()
                )
            }
        }
    }

    private fun launchRequest(request: suspend () -> Any?) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            updateLoadingState(true)

            // Disabled for the whole request so a second tap cannot start another request.
            _submitEnabled.value = Event(false)

            when (request()) {
                is Result2.Success<*> -> {
                    // On success, submit stays disabled because the flow moves on to Detail.
                    analyticsHandler.dispatchEvent(resolveRecoveryFlow())

                    _state.value = Event(MultipleUsernameHelpTarget.Detail)
                }
                is Result2.Failure -> {
                    // Failure re-enables submit for a retry; a result that is neither Success nor
                    // Failure changes no state and leaves submit disabled.
                    _submitEnabled.value = Event(true)
                    _state.value = Event(MultipleUsernameHelpTarget.Index)
                }
            }

            updateLoadingState(false)
        }
    }

    private fun resolveRecoveryFlow(): AnalyticsEvent {
        val recoveryFlowProvider = when(from) {
            ForgotLoginOrigin.ForgotUsername -> RecoveryFlowProvider.forUsername()
            else -> RecoveryFlowProvider.forPassword()
        }
        return recoveryFlowProvider
    }

    private fun updateLoadingState(isLoading: Boolean) {
        _loading.value = Event(isLoading)
    }

    private fun saveAccountNumber(accountNumber: String) {
        handle["forgot_account_number"] = accountNumber
    }

    /**
     * A missing key reads as an empty string, so callers never see null.
     */
    private fun getSavedAccountNumber() = handle.get<String>("forgot_account_number").orEmpty()

    private fun saveIdNumber(idNumber: String) {
        handle["forgot_id_number"] = idNumber
    }

    private fun getSavedIdNumber() = handle.get<String>("forgot_id_number").orEmpty()

    private fun saveZipCode(zipCode: String) {
        handle["forgot_zip_code"] = zipCode
    }

    private fun getSavedZipCode() = handle.get<String>("forgot_zip_code").orEmpty()

    companion object {
        /**
         * Creates the view model for a given saved state handle.
         */
        @AssistedFactory
        internal interface Factory {
            /**
             * Only the SavedStateHandle is supplied at call time; the repository, validator and
             * dispatcher come from the dependency graph.
             */
            fun create(handle: SavedStateHandle): MultipleUsernameViewModel
        }
    }
}
