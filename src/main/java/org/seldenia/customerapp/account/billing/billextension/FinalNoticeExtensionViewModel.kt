/*
 * Loads the account and its final notice to drive a due-date extension screen, and submits the
 * extension request. setUp fetches the account, remembers its id, fetches the final notice, and
 * then publishes balances, due date and an eligibility state, or signals close if the account is
 * missing or the fetch fails. extendDueDate reuses the stored id, so it needs a prior successful
 * account load and reports Failed without one. Each operation raises loading first and clears it
 * on every exit path. Each state is a private MutableLiveData exposed as a distinctUntilChanged
 * LiveData of Event values.
 */
package org.seldenia.customerapp.account.billing.billextension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.util2.DateFormatter
import kotlinx.coroutines.launch
import app.model.FinalNotice
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Account
import app.account.AccountRepository
import app.account.session.Result as Result2

class FinalNoticeExtensionViewModel(
  private val accountRepository: AccountRepository,
  private val dateFormatter: DateFormatter
) : ViewModel() {

  private val loadingState = MutableLiveData<Event<Boolean>>()

  val loading: LiveData<Event<Boolean>> = loadingState.distinctUntilChanged()

  private val amountDueState = MutableLiveData<Event<Double>>()
  val amountDue: LiveData<Event<Double>> = amountDueState.distinctUntilChanged()

  private val pastDueState = MutableLiveData<Event<Double>>()
  val pastDue: LiveData<Event<Double>> = pastDueState.distinctUntilChanged()

  private val dueDateState = MutableLiveData<Event<String>>()
  val dueDate: LiveData<Event<String>> = dueDateState.distinctUntilChanged()

  private val eligibilityState = MutableLiveData<Event<ExtensionEligibility>>()
  val eligibility: LiveData<Event<ExtensionEligibility>> = eligibilityState.distinctUntilChanged()

  private val extensionResultState = MutableLiveData<Event<ExtendDueDateResult>>()
  val extensionResult: LiveData<Event<ExtendDueDateResult>> = extensionResultState.distinctUntilChanged()

  private val closeState = MutableLiveData<Event<Unit>>()
  val close: LiveData<Event<Unit>> = closeState.distinctUntilChanged()

  /**
   * Set by setUp once the account loads; while it is still null, extendDueDate reports Failed.
   */
  private var accountId: String? = null

  /** Publishes the balances, due date and extension eligibility of the loaded final notice. */
  private fun publishAccountState(finalNotice: FinalNotice, account: Account) {
    amountDueState.value = Event(account.pastDueAmount)
    pastDueState.value = Event(account.currentBalance)
    // The due date is published only when the notice has one; otherwise dueDate keeps whatever it
    // last held.
    finalNotice.currentFinalNoticeDueDate?.let {
      dueDateState.value = Event(dateFormatter.formatDate(it))
    }
    when {
      // This case is checked first, so a notice already at its maximum extension date reports
      // HasExtended even when canExtend is false.
      finalNotice.currentFinalNoticeDueDate == finalNotice.maxExtensionDate ->
        eligibilityState.value = Event(
          ExtensionEligibility.HasExtended(dateFormatter.formatDate(finalNotice.maxExtensionDate))
        )
      // Reached only when the due date differs from maxExtensionDate.
      !finalNotice.canExtend -> eligibilityState.value = Event(ExtensionEligibility.NotEligible)
      else -> eligibilityState.value = Event(
        ExtensionEligibility.CanExtend(dateFormatter.formatDate(finalNotice.maxExtensionDate))
      )
    }
  }

  fun setUp() {
    loadingState.value = Event(true)
    viewModelScope.launch {
      val account = accountRepository.getAccount()
      if (account == null) {
        loadingState.value = Event(false)
        closeState.value = Event(Unit)
        return@launch
      }
      // Stored before the final notice fetch, so it stays set even if that fetch fails.
      accountId = account.id
      val finalNoticeResult =
        accountRepository.getFinalNotice(accountId = account.id)
      when (finalNoticeResult) {
        is Result2.Success -> {
          publishAccountState(finalNoticeResult.body, account)
          loadingState.value = Event(false)
        }
        is Result2.Failure -> {
          // On failure nothing is published; observers only get loading cleared and a close event.
          loadingState.value = Event(false)
          closeState.value = Event(Unit)
        }
      }
    }
  }

  fun extendDueDate() {
    loadingState.value = Event(true)
    viewModelScope.launch {
      val aid = accountId
      if (aid == null) {
        loadingState.value = Event(false)
        extensionResultState.value = Event(ExtendDueDateResult.Failed)
        return@launch
      }
      val finalNoticeResult = accountRepository.extendFinalNoticeDueDate(aid)
      when (finalNoticeResult) {
        is Result2.Success -> {
          loadingState.value = Event(false)
          val finalNotice = finalNoticeResult.body
          // The success date comes from the notice returned by the extension call and uses the
          // long format, unlike the eligibility dates.
          val formattedExtensionDate = dateFormatter.formatLongDate(finalNotice.maxExtensionDate)
          extensionResultState.value = Event(
            ExtendDueDateResult.Success(formattedExtensionDate, finalNotice.doorNoticePending)
          )
        }
        is Result2.Failure -> {
          loadingState.value = Event(false)
          extensionResultState.value = Event(ExtendDueDateResult.Failed)
        }
      }
    }
  }
}
