/*
 * Loads the current person's email and runs paperless unenrollment for the fragment above. Each
 * outcome is wrapped in Event, posted to a private MutableLiveData and exposed through
 * distinctUntilChanged, so the fragment only reads streams. The fragment calls setUp on each view
 * creation, and it calls unenrollPaperless or updatePerson in response to the user's actions.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.manage

import app.account.AccountRepository
import app.listeners.EventDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics2.PaperlessAnalytics
import kotlinx.coroutines.launch
import logging.AppLogger
import app.account.session.Result as Result2
import org.seldenia.customerapp.analytics.event.billingprograms.PaperlessEventFlow
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.repository.repositories.person.PersonRepository

class PaperlessManageViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val personRepository: PersonRepository,
    private val accountRepository: AccountRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading = loadingEvents.distinctUntilChanged()

    private val personEvents = MutableLiveData<Event<String>>()
    val personUpdates = personEvents.distinctUntilChanged()

    private val uiEvents = MutableLiveData<Event<UnenrollState>>()
    val uiState = uiEvents.distinctUntilChanged()

    fun setUp() {
        analyticsHandler.reportScreen(PaperlessManageFragment::class.simpleName)
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            // The elvis branch runs only when getPerson returns null, because run yields Unit
            // otherwise. In that case a warning is logged and the email field is left as it was.
            personRepository.getPerson()?.run {
                personEvents.value = Event(this.emailAddress)
            } ?: AppLogger.warn("No person associated")
            // Loading is cleared whether or not a person was found.
            loadingEvents.value = Event(false)
        }
    }

    /**
     * A missing account and a Failure result both end in emitUnenrollFailure. A Success result
     * first dispatches the unenrollment analytics event with the PAYMENT_PROGRAMS flow, then emits
     * UnenrollSuccess carrying the returned account.
     */
    fun unenrollPaperless() {
        viewModelScope.launch {
            loadingEvents.value = Event(true)
            accountRepository.getAccount()?.let {
                when (val result = accountRepository.cancelPaperless(it.id)) {
                    is Result2.Success -> {
                        analyticsHandler.dispatchEvent(
                            PaperlessAnalytics.unenrollmentEvent(
                                PaperlessEventFlow.PAYMENT_PROGRAMS
                            )
                        )
                        uiEvents.value = Event(
                            UnenrollState.UnenrollSuccess(result.body)
                        )
                    }
                    is Result2.Failure ->
                        emitUnenrollFailure()
                }
            } ?: emitUnenrollFailure()
        }
    }

    /**
     * The failure event is posted before loading is cleared, which re-enables the buttons so the
     * user can retry.
     */
    private fun emitUnenrollFailure() {
        uiEvents.value = Event(UnenrollState.UnenrollFailure)
        loadingEvents.value = Event(false)
    }

    /**
     * This updates only the displayed email and does not write anything to the repository.
     */
    fun updatePerson(updatedPerson: Person) {
        personEvents.value = Event(updatedPerson.emailAddress)
    }
}
