/*
 * Runs the unenroll request for the current account in a coroutine and reports progress and
 * outcome through two LiveData streams of Event wrappers. Callers observe loading and result.
 * unenrollRoundItUp first fetches the account and then calls cancelRoundItUp. A repository success
 * becomes RoundItUpUnenrollResult.Success holding the returned account, and any failure becomes
 * Failure.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.manage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result as Result2
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account

class RoundItUpUnenrollViewModel(private val savedStateHandle: SavedStateHandle, private val accountRepository: AccountRepository) : ViewModel() {

    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading = mutableLoading.distinctUntilChanged()

    private val mutableResult = MutableLiveData<Event<RoundItUpUnenrollResult>>()
    val result = mutableResult.distinctUntilChanged()

    /**
     * Shared failure path: it emits Failure before clearing the loading flag. It is used both when
     * no account is available and when the cancel call fails.
     */
    private fun postFailure() {
        mutableResult.value = Event(RoundItUpUnenrollResult.Failure)
        mutableLoading.value = Event(false)
    }

    /**
     * The flag is passed straight to cancelRoundItUp with the account id, unchanged.
     */
    fun unenrollRoundItUp(unenroll: Boolean) {
        viewModelScope.launch {
            mutableLoading.value = Event(true)
            // A null account ends the coroutine early via return@launch, so cancelRoundItUp is
            // never called without an id.
            val prevAccount = accountRepository.getAccount().let {
                if (it == null) {
                    postFailure()
                    return@launch
                }
                it
            }
            val enrollmentModTask = accountRepository.cancelRoundItUp(prevAccount.id, unenroll)
            when (enrollmentModTask) {
                is Result2.Success -> mutableResult.value = Event(RoundItUpUnenrollResult.Success(enrollmentModTask.body))
                is Result2.Failure -> postFailure()
            }
        }
    }

}
