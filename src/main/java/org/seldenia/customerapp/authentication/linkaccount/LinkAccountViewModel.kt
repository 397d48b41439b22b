/*
 * Holds the link-account form inputs in the SavedStateHandle, checks their lengths and submits
 * them through the user repository. validateInputs saves each field and then posts a validity
 * event. getSavedInputs reads the saved fields back. onSubmitClicked runs in viewModelScope, posts
 * a busy state of true before the repository call and false after it, and posts Success or Failure
 * to submitResults. username must be assigned before a submit.
 */
package org.seldenia.customerapp.authentication.linkaccount

import analytics.login.LoginEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import org.seldenia.customerapp.core.viewmodel.Event
import app.prefs.AppPreferences
import app.repository.providers.UserRepositoryBridge
import app.account.session.Result as OperationResult

class LinkAccountViewModel(
    private val handle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val userRepository: UserRepositoryBridge,
    private val analyticsHandler: EventDispatcher,
) : ViewModel() {

    companion object;

    private val stateEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Observers get a new value only when the posted Event differs from the last one, as Event's
     * equality decides.
     */
    val state: LiveData<Event<Boolean>> = stateEvents.distinctUntilChanged()

    /**
     * Starts at false, so the form counts as invalid until validateInputs first runs.
     */
    private val validityEvents = MutableLiveData<Event<Boolean>>(Event(false))
    val validity: LiveData<Event<Boolean>> = validityEvents

    private val submitEvents = MutableLiveData<Event<LinkAccountResult>>()
    val submitResults: LiveData<Event<LinkAccountResult>> = submitEvents

    /**
     * onSubmitClicked reads this, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var username: String

    /**
     * A key that was never saved falls back to an empty string rather than null.
     */
    private fun getSavedZipCode(): String {
        return handle.get<String>("zip_code") ?: ""
    }

    private fun getSavedAccountNumber(): String {
        return handle.get<String>("account_number") ?: ""
    }

    private fun getSavedIdNumber(): String {
        return handle.get<String>("id_number") ?: ""
    }

    private fun saveAccountNumber(accountNumber: String) {
        handle["account_number"] = accountNumber
    }

    private fun saveIdNumber(idNumber: String) {
        handle["id_number"] = idNumber
    }

    private fun saveZipCode(zipCode: String) {
        handle["zip_code"] = zipCode
    }

    /**
     * The order is account number, zip code, id number, which differs from the argument order of
     * neither public method, so callers can destructure it directly.
     */
    fun getSavedInputs(): Triple<String, String, String> {
        return Triple(getSavedAccountNumber(), getSavedZipCode(), getSavedIdNumber())
    }

    fun onSubmitClicked(accountNumber: String, zipCode: String, idNumber: String) {
        viewModelScope.launch {
            stateEvents.value = Event(true)
            when (userRepository.updateProfile(username, accountNumber, zipCode, idNumber)) {
                is OperationResult.Success<*> -> {
                    // The login-success analytics event is sent only on success, before the result
                    // is posted.
                    analyticsHandler.dispatchEvent(LoginEvents.INSTANCE.loginSuccess())
                    submitEvents.value = Event(LinkAccountResult.Success)
                }
                is OperationResult.Failure -> submitEvents.value = Event(LinkAccountResult.Failure)
            }
            // This clears the busy flag after either result has been posted.
            stateEvents.value = Event(false)
        }
    }

    fun validateInputs(accountNumber: String, zipCode: String, idNumber: String) {
        // Inputs are saved before they are checked, so invalid partial entries still survive
        // through the SavedStateHandle.
        saveAccountNumber(accountNumber)
        saveZipCode(zipCode)
        saveIdNumber(idNumber)
        var inputsValid = true
        // Only lengths in characters are checked, with no check on the content. For example,
        // account "1234567890", zip "12345" and id "123" give false, because the id is 3
        // characters long and not 4.
        inputsValid = inputsValid && accountNumber.length == 10
        inputsValid = inputsValid && zipCode.length == 5
        inputsValid = inputsValid && idNumber.length == 4
        validityEvents.value = Event(inputsValid)
    }
}
