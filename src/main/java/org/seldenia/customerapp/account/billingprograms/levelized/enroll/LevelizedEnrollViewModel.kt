/*
 * Runs the levelized billing enrollment screen. setUp loads the account, fetches up to twelve
 * bills and a bill estimate at the same time, and then publishes either a summary or a close
 * signal. enrollInLevelized sends the enrollment request and publishes the outcome. All state
 * reaches the view through LiveData that wraps each value in an Event. Every setUp path and every
 * enrollment failure ends by setting loading to false. The two Double fields carry setUp's results
 * into the signup analytics event.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.billing.model.LevelizedInformation
import app.account.AccountRepository
import logging.AppLogger
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import app.listeners.EventDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.model.Bill
import app.analytics2.LevelizedBillingEvents
import app.account.session.Result as Result2

class LevelizedEnrollViewModel(
    private val handle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val billRepository: BillRepository,
    private val analyticsHandler: EventDispatcher
) : ViewModel() {

    companion object

    private val loadingMutable = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = loadingMutable.distinctUntilChanged()

    private val summaryMutable = MutableLiveData<Event<LevelizedInformation>>()
    val summary: LiveData<Event<LevelizedInformation>> = summaryMutable.distinctUntilChanged()

    private val closeMutable = MutableLiveData<Event<Unit>>()
    val close: LiveData<Event<Unit>> = closeMutable.distinctUntilChanged()

    private val enrollResultMutable = MutableLiveData<Event<LevelizedEnrollOutcome>>()
    val enrollResult: LiveData<Event<LevelizedEnrollOutcome>> = enrollResultMutable.distinctUntilChanged()

    /**
     * Only a setUp that gets both results writes these. Until then they stay 0.0, and that 0.0 is
     * what the signup analytics event receives.
     */
    private var averageBill = 0.0
    private var estimatedBill = 0.0

    /**
     * Ends setUp without a summary: it tells the view to close and clears the loading flag.
     */
    private fun postCloseEvent() {
        closeMutable.value = Event(Unit)
        loadingMutable.value = Event(false)
    }

    private fun postEnrollFailure() {
        enrollResultMutable.value = Event(LevelizedEnrollOutcome.Empty)
        loadingMutable.value = Event(false)
    }

    private suspend fun estimateLevelizedBill(accountId: String) : Double? {
        val outcome = accountRepository.fetchAccountHolder(accountId)
        // A failed call, or a body that is not a Double, gives null, and setUp then closes the
        // screen.
        return if (outcome is Result2.Success) outcome.body as? Double else null
    }

    /**
     * Pairs the largest billAmount with the number of bills fetched. For example, amounts 80.0,
     * 120.0 and 95.0 give (120.0, 3). A failed fetch or an empty result gives null.
     */
    private suspend fun getBills(bills: List<String>) :  Pair<Double, Int>? {
        val outcome = billRepository.fetchMultipleBills(bills)
        if (outcome !is Result2.Success) return null
        val amounts = outcome.body.map { it.billAmount }
        val max = amounts.maxOrNull()
        val numberMonths = outcome.body.size
        return if (max != null && numberMonths != 0) max to numberMonths else null
    }

    fun enrollInLevelized() {
        viewModelScope.launch {
            loadingMutable.value = Event(true)

            val account = accountRepository.getAccount()

            // If there is no account, or its id is null, this reports Empty and never calls the
            // enrollment endpoint.
            if (account?.id == null) {
                postEnrollFailure()
                return@launch
            }

            when (val outcome = accountRepository.enrollInLevelizedBilling(account.id)) {
                is Result2.Success -> {
                    enrollResultMutable.value =
                            Event(LevelizedEnrollOutcome.Success(outcome.body))

                    // Sends the values that setUp cached in the fields.
                    analyticsHandler.dispatchEvent(
                            LevelizedBillingEvents.INSTANCE.signupEvent(estimatedBill, averageBill))
                }
                is Result2.Failure -> postEnrollFailure()
            }
        }
    }

    fun setUp() {
        analyticsHandler.reportScreen(LevelizedEnrollFragment::class.simpleName)

        viewModelScope.launch {
            loadingMutable.value = Event(true)

            val account = accountRepository.getAccount()

            if (account == null) {
                postCloseEvent()
                AppLogger.error("No account")
                return@launch
            }
            if(account.bills.isEmpty()){
                postCloseEvent()
                return@launch
            }

            // At most the first 12 bills are used for the estimate
            var selectedBill = if (account.bills.size < 12 ) account.bills else account.bills.take(12)

            // Both fetches run at the same time in viewModelScope, and the code waits for both
            // before it decides what to show.
            val billDataDeferred = async { getBills(selectedBill) }
            val deferred = async { estimateLevelizedBill(account.id) }

            val info = billDataDeferred.await()
            val bill = deferred.await()

            // If either result is missing, the screen closes instead of showing a partial summary.
            if (info != null && bill != null) {
                averageBill = info.first
                estimatedBill = bill

                // The arguments are the estimate, the number of bills and the largest bill amount.
                summaryMutable.value =
                        Event(LevelizedInformation(estimatedBill, info.second, info.first))

                loadingMutable.value = Event(false)

            } else {
                postCloseEvent()
            }
        }
    }
}
