/*
 * Drives the account step of registration. The entered account number, zip code and ID number are
 * kept in the SavedStateHandle, checked locally by FieldValidator, and then looked up through
 * PersonRepository. validateAccount, called directly or through submit, stores the fields and
 * publishes a validity event. findAccount reads the fields back from saved state, so it relies on
 * an earlier validateAccount call having stored them. Validity, lookup result and loading state
 * reach observers as Event values through LiveData filtered by distinctUntilChanged.
 */
package org.seldenia.customerapp.authentication.registration.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.authentication.registration.account.FindAccountResult.ContinueRegistration
import org.seldenia.customerapp.authentication.registration.account.FindAccountResult.PersonNotFound
import org.seldenia.customerapp.authentication.registration.account.FindAccountResult.UnknownError
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.authentication.RegistrationFields
import org.seldenia.customerapp.model.error.NoPersonFoundException
import outcomes.AnalyticsOutcome
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.account.session.Result as Result2
import app.listeners.EventDispatcher
import app.util2.FieldValidator

class RegistrationAccountViewModel(
    private val handle: SavedStateHandle,
    private val personRepository: PersonRepository,
    private val validator: FieldValidator,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    /**
     * A missing key reads as an empty string rather than null, so validation and lookup always get
     * a String.
     */
    private val accountNumber
        get() = handle.get<String>("account_number").orEmpty()

    private val idNumber
        get() = handle.get<String>("id_number").orEmpty()

    private val zipCode
        get() = handle.get<String>("zip_code").orEmpty()

    private fun saveAccountNumber(accountNumber: String) =
        handle.set("account_number", accountNumber)

    private fun saveIdNumber(idNumber: String) =
        handle.set("id_number", idNumber)

    private fun saveZipCode(zipCode: String) =
        handle.set("zip_code", zipCode)

    /**
     * Starts as Event(false), so observers see "not valid" before any input has been checked.
     */
    private val validationResult = MutableLiveData(Event(false))

    val validationResultLiveData: LiveData<Event<Boolean>> =
        validationResult.distinctUntilChanged()

    /**
     * The order is account number, zip code, ID number, all read from saved state at access time.
     */
    val accountDetails: Triple<String, String, String>
        get() = Triple(accountNumber, zipCode, idNumber)

    private val findAccountResult = MutableLiveData<Event<FindAccountResult>>()
    val findAccountResultLiveData: LiveData<Event<FindAccountResult>> =
        findAccountResult.distinctUntilChanged()

    private val loading = MutableLiveData<Event<Boolean>>()
    val loadingLiveDataPublic: LiveData<Event<Boolean>> =
        loading.distinctUntilChanged()

    /**
     * Revalidates the fields already held in saved state, then reports the registration screen to
     * analytics.
     */
    fun submit() {
        validateAccount(
            accountNumber = accountNumber,
            zipCode = zipCode,
            idNumber = idNumber
        )
        analyticsHandler.reportScreen(Screen.Registration.screenName, "Account Registration")
    }

    fun validateAccount(
        accountNumber: String,
        zipCode: String,
        idNumber: String
    ) {
        // The fields are stored before validation, so even invalid input persists and is what
        // findAccount later reads.
        saveAccountNumber(accountNumber)
        saveZipCode(zipCode)
        saveIdNumber(idNumber)
        // The checks short-circuit: an invalid account number skips the zip code and ID number
        // checks.
        val isValid = validator.isValidAccountNumber(accountNumber) &&
            validator.isValidZipCode(zipCode) &&
            validator.isValidIdNumber(idNumber)
        validationResult.value = Event(isValid)
    }

    fun findAccount() {
        // Clears the valid flag before the lookup starts; the failure branch recomputes it from
        // the same stored fields.
        validationResult.value = Event(false)
        viewModelScope.launch {
            // Loading is set back to false only in the failure branch below.
            loading.value = Event(true)
            personRepository.fetchPerson(
                accountId = accountNumber,
                zipCode = zipCode,
                idNumber = idNumber
            )
                .let { result ->
                    when (result) {
                        is Result2.Success -> {
                            // The fetched value itself is not used; the continuation carries the
                            // fields read from saved state.
                            findAccountResult.value = Event(
                                ContinueRegistration(
                                    RegistrationFields(
                                        accountId = accountNumber,
                                        zipCode = zipCode,
                                        idNumber = idNumber
                                    )
                                )
                            )
                            analyticsHandler.dispatchEvent(AnalyticsOutcome.success())
                        }
                        is Result2.Failure -> {
                            analyticsHandler.dispatchEvent(AnalyticsOutcome.failure())
                            // NoPersonFoundException becomes PersonNotFound, and every other
                            // error, whatever its type, becomes UnknownError.
                            val failure = when (result.error) {
                                is NoPersonFoundException -> PersonNotFound
                                else -> UnknownError
                            }
                            findAccountResult.value = Event(failure)
                            loading.value = Event(false)
                            // Rerunning validation on the unchanged fields restores the valid flag
                            // that was cleared at the start, so the same input can be submitted
                            // again.
                            validateAccount(
                                accountNumber = accountNumber,
                                zipCode = zipCode,
                                idNumber = idNumber
                            )
                        }
                    }
                }
        }
    }

    companion object
}
