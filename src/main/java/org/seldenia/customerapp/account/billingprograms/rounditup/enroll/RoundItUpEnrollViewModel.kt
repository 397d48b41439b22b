/*
 * Runs the RoundItUp enrollment for the current account and publishes progress and outcome as
 * LiveData. enrollRoundItUp launches in viewModelScope, marks loading, and fetches the account
 * from the repository. It then enrolls that account by its id. A successful response carries the
 * updated account into EnrollResult.Success. A missing account or an API failure both go through
 * postFailure. Both streams pass through distinctUntilChanged, so a value equal to the previous
 * one is not emitted again.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.enroll

import app.listeners.EventDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.session.Result as ApiResult
import app.analytics2.RoundItUpEvents
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import app.account.AccountRepository

class RoundItUpEnrollViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading = mutableLoading.distinctUntilChanged()

    private val mutableResult = MutableLiveData<Event<EnrollResult>>()
    val result = mutableResult.distinctUntilChanged()

    /**
     * Loading is cleared before Failure is posted, so observers see loading end before the failure
     * result arrives.
     */
    private fun postFailure() {
        mutableLoading.value = Event(false)
        mutableResult.value = Event(EnrollResult.Failure)
    }

    fun enrollRoundItUp() {
        // viewModelScope runs on the main dispatcher, which is why the LiveData values can be set
        // directly with .value.
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            val account: Account? = accountRepository.getAccount()
            if (account == null) {
                postFailure()
                return@launch
            }

            val billingAccountId = account.id
            when (val result = accountRepository.enrollRoundItUp(billingAccountId)) {
                is ApiResult.Success -> {
                    // The analytics signup event is dispatched only after a successful enrollment
                    // response.
                    analyticsHandler.dispatchEvent(RoundItUpEvents.INSTANCE.signupEvent())
                    mutableResult.value = Event(EnrollResult.Success(result.body))
                }
                is ApiResult.Failure -> {
                    postFailure()
                }
            }
        }
    }
}
