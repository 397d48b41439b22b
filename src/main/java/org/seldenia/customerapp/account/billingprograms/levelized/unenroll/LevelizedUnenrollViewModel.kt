/*
 * Loads the figures for the levelized-unenroll screen and submits the cancellation, exposing each
 * result as Event-wrapped LiveData filtered by distinctUntilChanged. setUp reads the account and
 * fetches details for up to 12 of its bills, then either publishes a LevelizedInformation or hides
 * the amounts. unenrollInLevelized cancels levelized billing for the account and reports Submitted
 * or Error through state. Both run in viewModelScope and set loading to true first.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.unenroll

import app.account.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import app.account.session.Result
import app.analytics2.LevelizedBillingEvents
import kotlinx.coroutines.launch
import app.listeners.EventDispatcher
import logging.AppLogger
import app.billing.model.LevelizedInformation
import org.seldenia.customerapp.core.viewmodel.Event
import app.prefs.AppPreferences

class LevelizedUnenrollViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val billRepository: BillRepository,
    private val appPreferences: AppPreferences,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

  private val _loading = MutableLiveData<Event<Boolean>>()
  val loading = _loading.distinctUntilChanged()

  private val _billInfo = MutableLiveData<Event<LevelizedInformation>>()
  val billInfo = _billInfo.distinctUntilChanged()

  private val _dueHidden = MutableLiveData<Event<Unit>>()
  val dueHidden = _dueHidden.distinctUntilChanged()

  private val _pending = MutableLiveData<Event<Boolean>>()
  val pending = _pending.distinctUntilChanged()

  private val _state = MutableLiveData<Event<UnenrollState>>()
  val state = _state.distinctUntilChanged()

  companion object {
    private const val UNENROLL_BILLS_LIMIT = 12
  }

  /**
   * Used when no figures can be shown (no account, no bills, or a failed or empty fetch): the
   * amounts are hidden without raising an error state.
   */
  private fun hideDueAndStopLoading() {
    _dueHidden.value = Event(Unit)
    _loading.value = Event(false)
  }

  private fun emitError() {
    _state.value = Event(UnenrollState.Error)
    _loading.value = Event(false)
  }

  fun setUp() {
    analyticsHandler.reportScreen(LevelizedUnenrollFragment::class.simpleName)
    viewModelScope.launch {
      _loading.value = Event(true)
      // The pending flag comes from stored preferences, not from the account, and is set before
      // the account is read.
      _pending.value = Event(appPreferences.isLevelizedPending)
      val account = accountRepository.getAccount()
      if (account == null) {
        hideDueAndStopLoading()
        AppLogger.error("No account")
        return@launch
      }
      if (account.bills.isEmpty()) {
        hideDueAndStopLoading()
        return@launch
      }
      // Keeps at most the first 12 bills in list order; 15 bills become the first 12, and 5 bills
      // stay 5.
      val bills = if (account.bills.size < UNENROLL_BILLS_LIMIT) {
        account.bills
      } else {
        account.bills.take(UNENROLL_BILLS_LIMIT)
      }
      // Any non-success result is treated like an empty fetch and only hides the amounts.
      val detailedBills = when (val result = billRepository.fetchMultipleBills(bills)) {
        is Result.Success -> result.body
        else -> null
      }
      if (detailedBills.isNullOrEmpty()) {
        hideDueAndStopLoading()
        return@launch
      }
      // The latest detailed bill supplies the current due amount.
      val dueAmount = detailedBills.maxBy { it.billDate }.dueAmount
      val highestBillAmount = detailedBills.map { it.billAmount }.maxOrNull()
      if (highestBillAmount == null) {
        hideDueAndStopLoading()
        return@launch
      }
      _billInfo.value = Event(LevelizedInformation(
          dueAmount,
          detailedBills.size,
          highestBillAmount
      ))
      _loading.value = Event(false)
    }
  }

  fun unenrollInLevelized() {
    viewModelScope.launch {
      _loading.value = Event(true)
      // With no account, return@launch carries emitError's Unit, so the coroutine ends in the
      // Error state.
      val accountId = accountRepository.getAccount()?.id ?: return@launch emitError()
      when (accountRepository.cancelLevelizedBilling(accountId)) {
        is Result.Success -> {
          // The analytics event is sent only on success, before the screen is told the request was
          // submitted.
          analyticsHandler.dispatchEvent(LevelizedBillingEvents.INSTANCE.unenrollmentEvent())
          _state.value = Event(UnenrollState.Submitted)
        }
        is Result.Failure -> emitError()
      }
    }
  }

}
