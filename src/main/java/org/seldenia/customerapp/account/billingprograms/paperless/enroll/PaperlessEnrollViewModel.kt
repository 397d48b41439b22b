/*
 * Enrolls the current account in paperless billing and reports progress and outcome to the UI as
 * one-shot events. enrollPaperless launches in viewModelScope, so the work is cancelled when the
 * view model is cleared. It sets loading, fetches the account and calls the repository, then posts
 * Success with the returned account or Failure.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.enroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics2.PaperlessAnalytics
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import logging.AppLogger
import org.seldenia.customerapp.analytics.event.billingprograms.PaperlessEventFlow
import org.seldenia.customerapp.core.viewmodel.Event
import app.account.AccountRepository
import app.account.session.Result as Result2

class PaperlessEnrollViewModel(
    @Suppress("UNUSED_PARAMETER") private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading.distinctUntilChanged()

    private val _result = MutableLiveData<Event<EnrollState>>()
    val result: LiveData<Event<EnrollState>> = _result.distinctUntilChanged()

    /**
     * Loading is cleared before the failure is posted, so observers re-enable the controls before
     * the error dialog appears.
     */
    private fun postFailure() {
        _loading.value = Event(false)
        _result.value = Event(EnrollState.Failure)
    }

    fun enrollPaperless() {
        viewModelScope.launch {
            _loading.value = Event(true)
            val account = accountRepository.getAccount()
            if (account != null) {
                // The repository call is keyed by the fetched account's id.
                when (val result = accountRepository.enrollPaperless(account.id)) {
                    is Result2.Success -> {
                        // Analytics fires only on a successful enrollment, before the result is
                        // posted.
                        analyticsHandler.dispatchEvent(PaperlessAnalytics.signupEvent(PaperlessEventFlow.PAYMENT_PROGRAMS))
                        _result.value = Event(EnrollState.Success(result.body))
                    }
                    is Result2.Failure -> postFailure()
                }
            } else {
                // A missing account is handled like a failed request, then a warning is logged.
                postFailure()
                AppLogger.warn("No account")
            }
        }
    }
}
