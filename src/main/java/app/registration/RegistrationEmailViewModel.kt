/*
 * Keeps the email typed during registration in a SavedStateHandle and publishes whether it passes
 * validation. Each validation first stores the email, then posts a fresh Event with the
 * validator's verdict. The stored value is therefore what onContinue and getEmail read later.
 */
package app.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.listeners.EventDispatcher
import app.util2.FieldValidator
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event

class RegistrationEmailViewModel(private val handle: SavedStateHandle,
                                 private val validator: FieldValidator,
                                 private val analyticsHandler: EventDispatcher) : ViewModel() {

    private val validationEvents = MutableLiveData<Event<Boolean>>(Event(false))

    /**
     * Observers get a new value only when it is not equal to the previous one; the initial value
     * is Event(false).
     */
    val validationResult: LiveData<Event<Boolean>> = validationEvents.distinctUntilChanged()

    private val storedEmail: String
        get() {
            return handle.get<String>(EMAIL_ADDRESS_KEY) ?: ""
        }

    fun getEmail(): String {
        return storedEmail
    }

    fun onContinue() {
        // Validation runs first, so its result is posted before the screen is reported to
        // analytics.
        validateEmail(storedEmail)
        analyticsHandler.reportScreen(Screen.Registration.screenName, "Email Registration")
    }

    fun validateEmail(email: String) {
        saveEmail(email)
        validationEvents.value = Event(validator.isValidEmail(email))
    }

    private fun saveEmail(email: String) {
        handle.set(EMAIL_ADDRESS_KEY, email)
    }

    companion object {

        const val EMAIL_ADDRESS_KEY = "email_address"
    }

}
