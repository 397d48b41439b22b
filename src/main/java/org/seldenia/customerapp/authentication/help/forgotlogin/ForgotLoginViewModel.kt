/*
 * Drives the forgot-login screen. submitEmail stores the entered address in saved state and
 * publishes whether it is a valid email. sendEmail then sends that stored address through the
 * repository call chosen by the origin. Outcomes arrive as one-shot events on two LiveData
 * streams: validation for the submit control and result for the request outcome. initialize must
 * run first, because it sets the origin that every other path reads and it reports the screen to
 * analytics.
 */
package org.seldenia.customerapp.authentication.help.forgotlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import recovery.RecoveryFlowProvider
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin
import org.seldenia.customerapp.model.error.MultipleUsernameException
import org.seldenia.customerapp.model.error.UndefinedException
import app.repository.providers.UserRepositoryBridge
import app.account.session.Result as Result2
import session.ForgotLoginSource
import app.util2.FieldValidator

class ForgotLoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepositoryBridge,
    private val validator: FieldValidator,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * Set only by initialize. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var from: ForgotLoginOrigin
    private val _validation = MutableLiveData<Event<Boolean>>()
    val validation: LiveData<Event<Boolean>> = _validation
    private val _result = MutableLiveData<Event<ForgotLoginResult>>()
    val result: LiveData<Event<ForgotLoginResult>> = _result

    /**
     * Read from saved state so the address survives process recreation. It is empty when nothing
     * was saved.
     */
    val savedEmail: String
        get() = savedStateHandle.get<String>(EMAIL_KEY).orEmpty()

    // Submission stays disabled while the call runs and is enabled again only on failure.
    private fun sendCall(userCall: suspend (String) -> Any?) {
        _validation.value = Event(false)
        viewModelScope.launch {
            // Only Success and Failure are handled. Any other return value posts no result and
            // leaves submission disabled.
            when (val resFinishHelp = userCall(savedEmail)) {
                is Result2.Success<*> -> {
                    _result.value = Event(ForgotLoginResult.Success)
                    analyticsHandler.dispatchEvent(resolveFinishDirections())
                }
                is Result2.Failure -> {
                    // For example, a MultipleUsernameException becomes MultipleUsers carrying the
                    // saved email and origin. Unrecognised errors fall back to GenericError.
                    val response = when (resFinishHelp.error) {
                        is MultipleUsernameException -> ForgotLoginResult.MultipleUsers(
                            ForgotLoginSource(savedEmail, from)
                        )
                        is UndefinedException -> ForgotLoginResult.UndefinedError
                        else -> ForgotLoginResult.GenericError
                    }
                    _result.value = Event(response)
                    _validation.value = Event(true)
                }
            }
        }
    }

    private fun saveEmail(email: String) {
        savedStateHandle.set(EMAIL_KEY, email)
    }

    /**
     * Every origin other than ForgotUsername gets the password recovery flow.
     */
    private fun resolveFinishDirections() =
        if (from == ForgotLoginOrigin.ForgotUsername) {
            RecoveryFlowProvider.forUsername()
        } else {
            RecoveryFlowProvider.forPassword()
        }

    /**
     * Sends the address from saved state, not a parameter, so submitEmail must have stored one
     * first.
     */
    fun sendEmail() {
        when (from) {
            ForgotLoginOrigin.ForgotPassword -> sendCall(userRepository::signIn)
            ForgotLoginOrigin.ForgotUsername -> sendCall(userRepository::verifyCode)
        }
    }

    /**
     * Pairs the analytics screen with its display name. For example, ForgotPassword reports
     * Screen.ResetPassword with "Reset Password".
     */
    fun initialize(from: ForgotLoginOrigin) {
        this.from = from
        with(
            if (from == ForgotLoginOrigin.ForgotPassword) {
                Screen.ResetPassword to "Reset Password"
            } else {
                Screen.ForgotUsername to "Forgot Username"
            }
        ) {
            analyticsHandler.reportScreen(first.screenName, second)
        }
    }

    /**
     * The email is saved even when it is invalid. The validation event only reflects the result of
     * the check.
     */
    fun submitEmail(email: String) {
        saveEmail(email)
        _validation.value = Event(validator.isValidEmail(email))
    }

    companion object {
        private const val EMAIL_KEY = "email_forgot_login"
    }
}
